/*
 * Property-style setters for TextView text color, gravity, font and style. The getters return
 * fixed values rather than reading the view.
 */
package com.norvidor.doctor.mvp.dsl

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

var TextView.textColorInt : Int
    get() = 0
    set(value) {
        setTextColor(value)
    }
    
var TextView.textColor : String
    get() = ""
    set(value) {
        // parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // unparseable input.
        setTextColor(Color.parseColor(value))
    }

fun TextView.getGravity() = 0

fun TextView.setGravity( g : Int) {
    this.gravity = g
}

fun TextView.getFontFamily() = 0

fun TextView.setFontFamily( style : Int) {
    typeface = ResourcesCompat.getFont(context, style)
}

fun TextView.getTextStyle() = -1

fun TextView.setTextStyle( style : Int) {
    // Keeps the current typeface and applies style, e.g. Typeface.BOLD.
    setTypeface(this.typeface, style)
}
