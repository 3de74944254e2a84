/*
 * Mutable data class holding a count, a has-more flag and a list of Item values.
 */
package com.norvidor.doctor.mvp.data.entity

data class VideoEntity(
    var count: Int,
    var has_more: Boolean,
    var items: List<Item>
)
