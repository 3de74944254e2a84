/*
 * Shared view-type ids under which FamilyMedicalAdapter registers its title and image layouts.
 */
package com.norvidor.xingye.adapter

//列表项类型
const val TYPE_TITLE = 1

const val TYPE_BASIC_INFO = 2

const val TYPE_IMAGE = 3
