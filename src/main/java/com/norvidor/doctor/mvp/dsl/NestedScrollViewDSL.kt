/*
 * Paired get and set extensions for scrollbar fading on a NestedScrollView.
 */
package com.norvidor.doctor.mvp.dsl

import androidx.core.widget.NestedScrollView

fun NestedScrollView.getFadeScrollBar() = false
fun NestedScrollView.setFadeScrollBar( b : Boolean) {
    this.isScrollbarFadingEnabled = true
}
