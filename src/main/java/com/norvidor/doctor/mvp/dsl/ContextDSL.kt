/*
 * Extension builders on Context create a view with that context and run the given block on it as
 * receiver, so layouts read as nested Kotlin blocks. Each builder returns the configured view and
 * does not add it to any parent, so the caller must attach it.
 */
package com.norvidor.doctor.mvp.dsl

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * apply runs init before returning, so the caller gets an already configured view.
 */
fun Context.View(init: View.() -> Unit): View {
    return View(this).apply(init)
}

fun Context.TextView(init: TextView.() -> Unit): TextView {
    return TextView(this).apply(init)
}

fun Context.ImageView(init: ImageView.() -> Unit): ImageView {
    return ImageView(this).apply(init)
}
fun Context.Button(init: Button.() -> Unit): Button {
    return Button(this).apply(init)
}
fun Context.FrameLayout(init: FrameLayout.() -> Unit): FrameLayout {
    return FrameLayout(this).apply(init)
}
fun Context.ConstraintLayout(init: ConstraintLayout.() -> Unit): ConstraintLayout {
    return ConstraintLayout(this).apply(init)
}

fun Context.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    return LinearLayout(this).apply(init)
}

fun Context.NestedScrollView(init: NestedScrollView.() -> Unit): NestedScrollView {
    return NestedScrollView(this).apply(init)
}
