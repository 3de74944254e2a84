/*
 * Title row for a multi-item list adapter that gives the no-list item type for every instance.
 */
package com.norvidor.doctor.mvp.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TitleItemEntity(
        var title: String
) : MultiItemEntity {
    /**
     * Recomputed on each read, yet it always resolves to view type 0.
     */
    override val itemType: Int
        get() = Type.ITEM_TYPE_NO_LIST
}
