/*
 * Holds one multi-item adapter row: a titled list of string options and the current choice.
 */
package com.norvidor.doctor.mvp.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.InfoItemConstant

/**
 * selectedPosition starts at -1, which no list index equals.
 */
data class SelectItemEntity(var title: InfoItemConstant, var list: List<String>, var mSelected: String="",var selectedPosition:Int=-1) : MultiItemEntity {
    override val itemType = 2
}
