/*
 * Helpers that turn dp values and resource ids into pixels, strings, colours and drawables through
 * the Context passed in. The extension forms and the plain forms run the same conversions.
 */
package com.belvodor.lib.utils.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** This many dp in pixels, rounded. */
fun Int.dp(context: Context): Int = dp(this, context)

/**
 * Both this and Int.dp compile to a static dp(int, Context), so this one needs its own JVM name.
 * Adding 0.5 before truncating rounds: 27.5 px becomes 28.
 */
@JvmName("dpOf")
fun dp(value: Int, context: Context): Int =
    (dpF(value.toFloat(), context) + 0.5f).toInt()

/** This many dp in pixels. */
fun Int.dpF(context: Context): Float = dpF(this.toFloat(), context)

/**
 * COMPLEX_UNIT_DIP multiplies by the display density, so 10 dp at density 2.75 gives 27.5.
 */
private fun dpF(value: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

fun @receiver:StringRes Int.stringRes(context: Context): String = context.getString(this)

/**
 * The format arguments go straight to Context.getString.
 */
@JvmName("stringResOf")
fun stringRes(@StringRes id: Int, context: Context, vararg formatArgs: Any): String =
    context.getString(id, *formatArgs)

fun @receiver:ColorRes Int.colorRes(context: Context): Int = ContextCompat.getColor(context, this)

/**
 * The result is nullable, as ContextCompat.getDrawable's is.
 */
fun @receiver:DrawableRes Int.drawableRes(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** The id of the view named so in the app's R.id. */
fun String.toLayoutId(): Int = com.norvidor.xingye.R.id::class.java.getField(this).getInt(null)
