/*
 * These are Fragment-based versions of the view builders, plus an onClick property for any View.
 * The View, FrameLayout, ConstraintLayout and NestedScrollView builders return null and skip init
 * when the fragment has no context, as before it is attached. The TextView, ImageView, Button and
 * LinearLayout builders pass context straight to the constructor and return a non-null type.
 */
package com.norvidor.doctor.mvp.dsl

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

fun Fragment.View(init: View.() -> Unit): View? {
    return context?.let { ctx ->
        View(ctx).apply(init)
    }
}

/**
 * Assigning wraps the lambda in a click listener and replaces any earlier one. Reading returns a
 * fresh empty lambda, not the assigned one.
 */
var View.onClick:(v: View)->Unit
    get() = { }
    set(value) {
        setOnClickListener { value(it) }
    }

fun Fragment.TextView(init: TextView.() -> Unit): TextView {
    return context.let { ctx ->
        TextView(ctx).apply(init)
    }
}

fun Fragment.ImageView(init: ImageView.() -> Unit): ImageView {
    return context.let { ctx ->
        ImageView(ctx).apply(init)
    }
}
fun Fragment.Button(init: Button.() -> Unit): Button {
    return context.let { ctx ->
        Button(ctx).apply(init)
    }
}
fun Fragment.FrameLayout(init: FrameLayout.() -> Unit): FrameLayout? {
    return context?.let { ctx ->
        FrameLayout(ctx).apply(init)
    }
}
fun Fragment.ConstraintLayout(init: ConstraintLayout.() -> Unit): ConstraintLayout? {
    return context?.let { ctx ->
        ConstraintLayout(ctx).apply(init)
    }
}

fun Fragment.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    return context.let { ctx ->
        LinearLayout(ctx).apply(init)
    }
}

fun Fragment.NestedScrollView(init: NestedScrollView.() -> Unit): NestedScrollView? {
    return context?.let { ctx ->
        NestedScrollView(ctx).apply(init)
    }
}
