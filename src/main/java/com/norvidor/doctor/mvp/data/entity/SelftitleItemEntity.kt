/*
 * Wraps a single title string as a multi-item adapter row of type 2.
 */
package com.norvidor.doctor.mvp.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SelftitleItemEntity(var title: String) : MultiItemEntity {
    override val itemType = 2
}
