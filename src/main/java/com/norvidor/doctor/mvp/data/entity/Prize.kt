/*
 * An immutable prize record; as a data class it gets equals, hashCode, toString and copy from all
 * sixteen constructor properties, none of which accepts null.
 */
package com.norvidor.doctor.mvp.data.entity

data class Prize(
    val bg_img_src: String,
    val calc_formula: String,
    val corr_id: String,
    val created_at: String,
    val icon_src: String,
    val strId: String,
    val prize_name: String,
    val prize_unit: String,
    val remark: String,
    val rewardIdStr: String,
    val reward_type: Int,
    val state: Int,
    val updated_at: String,
    val updated_operator_id: String,
    val updated_operator_name: String,
    val visible_flag: Boolean
)
