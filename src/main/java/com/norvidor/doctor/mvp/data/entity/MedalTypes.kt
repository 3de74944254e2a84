/*
 * Describes one medal type with its icon, sort number, state and creation and update audit fields.
 */
package com.norvidor.doctor.mvp.data.entity

/**
 * No property has a default, so callers must pass all twelve values.
 */
data class MedalTypes(
    val created_at: String,
    val created_operator_id: String,
    val created_operator_name: String,
    val icon_src: String,
    val id: Int,
    val remark: String,
    val sort_no: Int,
    val state: Int,
    val type_name: String,
    val updated_at: String,
    val updated_operator_id: String,
    val updated_operator_name: String
)
