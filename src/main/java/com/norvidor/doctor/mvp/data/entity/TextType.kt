/*
 * Three text kinds, each with a fixed ordinal of zero to two set by declaration order.
 */
package com.norvidor.doctor.mvp.data.entity

enum class TextType {
    TEXT, NUMBER, CASHIER
}
