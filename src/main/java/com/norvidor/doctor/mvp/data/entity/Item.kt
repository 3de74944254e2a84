/*
 * Plain data holder of fifteen mutable properties, with equality, hashing, copy and toString
 * generated from all of them.
 */
package com.norvidor.doctor.mvp.data.entity

data class Item(
    var agent_id: String,
    var agent_name: Any,
    var end_time: String,
    var id: Int,
    var img_src: String,
    var start_time: String,
    var state: Int,
    var type_name: String,
    var unit_id: Int,
    var unit_name: Any,
    var video_brief: String,
    var video_detail: String,
    var video_title: String,
    var video_type: Int,
    var video_url: String
)
