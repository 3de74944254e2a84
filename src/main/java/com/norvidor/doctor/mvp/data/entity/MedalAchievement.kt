/*
 * Immutable record of seven values that implements Serializable, so Java serialization can write
 * and restore it whole.
 */
package com.norvidor.doctor.mvp.data.entity

import java.io.Serializable

data class MedalAchievement(
    val content: String,
    val corr_type: Int,
    val corr_value: Float,
    val created_at: String,
    val icon_src: String,
    val id: Int,
    val sport_record_id: Int
) : Serializable
