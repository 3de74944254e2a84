/*
 * Integer view-type constants for multi-item list rows; TitleItemEntity returns ITEM_TYPE_NO_LIST.
 */
package com.norvidor.doctor.mvp.data.entity

object Type {
    const val ITEM_TYPE_NO_LIST = 0
    const val ITEM_TYPE_LIST = 1
}
