/*
 * Immutable value record for one sport type; as a data class, two instances are equal when all
 * five fields match.
 */
package com.norvidor.doctor.mvp.data.entity

data class SportType (
        val icon_src: String,
        val id: String,
        val medal_id: Int,
        val step_length: Int,
        val type_name: String
)
