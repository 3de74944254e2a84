/*
 * Pairs a mutable display name with a mutable integer icon value.
 */
package com.norvidor.xingye.entity

data class MeasureItem(var name: String, var icon: Int)
