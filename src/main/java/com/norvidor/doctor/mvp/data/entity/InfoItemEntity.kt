package com.norvidor.doctor.mvp.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.xingye.widgets.FamilyInfoItemLayout

/**
 * 资料填写
 *
 * @see FamilyInfoItemLayout
 */
data class InfoItemEntity(
    var title: InfoItemConstant,
    var value: CharSequence? = "",
    @FamilyInfoItemLayout.EditMode
    var editMode: Int = 2
) :
    MultiItemEntity {

    // 默认 itemType
    override val itemType: Int = 1

    // 提示语
    var hint: String = title.hint()

    // 是否是证件
    var isID = false

    // 是否是银行卡
    var isBank = false

    // 是否仅可输入数字
    var isNumber = false
}
