/*
 * Puts a fragment's root view, or any single view, on a hardware layer. When a DressColor is
 * given, the layer is drawn through a zero-saturation color filter, which turns its content grey.
 * With no DressColor, the layer has no paint. Only whether dressColor is null matters, since its
 * value is never read.
 */
package com.norvidor.xingye.widgets

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.lenebf.android.app_dress.DressColor

fun tintFragment(fragment: Fragment, dressColor: DressColor?) {
    // Detached fragments, and fragments whose view has not been created, are left unchanged.
    if (fragment.isDetached) {
        return
    }
    val viewRoot = fragment.view ?: return

    if (dressColor != null) {
        val greyPaint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0F) }
            )
        }
        // The layer paint's color filter is applied when the hardware layer is composited, so
        // every child drawn inside the root turns grey too.
        viewRoot.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
    } else {
        // Keeps the hardware layer but drops the filter, which restores the normal colors.
        viewRoot.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}

/**
 * Same as tintFragment, but with no lifecycle checks.
 */
fun tintView(view: View, dressColor: DressColor?) {
    if (dressColor != null) {
        val greyPaint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0F) }
            )
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
    } else {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
