package com.norvidor.doctor.mvp.widgets

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView

/**
 * Shrinks the text of a field as it grows so that it stays on one line: the size runs from
 * maxTextSize down to minTextSize (sp) in the given number of steps, and the largest size that
 * fits the field's width is used.
 */
class AutoSizeTextWatcher(
    textView: TextView,
    private val maxTextSize: Float,
    private val minTextSize: Float,
    private val steps: Int
) : TextWatcher {

    private var textView: TextView? = textView

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val view = textView ?: return
        val available = view.width - view.paddingLeft - view.paddingRight
        val text = s?.toString() ?: ""
        if (available <= 0 || text.isEmpty()) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize)
            return
        }
        val paint = android.text.TextPaint(view.paint)
        val scaledDensity = view.resources.displayMetrics.scaledDensity
        val step = if (steps > 0) (maxTextSize - minTextSize) / steps else maxTextSize - minTextSize
        var size = maxTextSize
        while (size > minTextSize) {
            paint.textSize = size * scaledDensity
            if (paint.measureText(text) <= available) break
            size -= if (step > 0) step else 1f
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.coerceAtLeast(minTextSize))
    }

    /** Lets go of the field. */
    fun clear() {
        textView = null
    }
}
