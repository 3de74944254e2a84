/*
 * Shrinks a TextView's text size as its text grows. The watcher registers itself on the view when
 * it is built, and after each edit sets maxSize for text of up to changeLength characters, or a
 * smaller size for longer text, marking the view selected. It holds the view weakly, and clear()
 * drops that reference so later callbacks do nothing.
 */
package com.belvodor.lib.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import java.lang.ref.WeakReference

// 字体滚动
class AutoSizingTextWatcher(editText: TextView, private val maxSize: Float, private val minSize: Float, private val changeLength: Int) : TextWatcher{

    // 单个字体长度对应的大小
    private val oneSp = 1.0F

    private val mWeakReference: WeakReference<TextView> = WeakReference(editText)

    init {
        val editText = mWeakReference.get()
        editText?.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        if(s == null) return
        val editText = mWeakReference.get()
        editText?.apply {
            val length = s.length
            if (length <= changeLength) {
                textSize = maxSize
                isSelected = false

            } else {
                // Each character past changeLength takes off oneSp: with maxSize 20, minSize 16
                // and changeLength 10, 13 characters give 20 - 3 = 17, while 20 characters give
                // 10, which is clamped up to 16.
                val byLength = (length - changeLength) * oneSp
                val min = (maxSize - byLength).coerceAtLeast(minSize)
                textSize = min
                isSelected = true
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    fun clear() {
        mWeakReference.clear()
    }

}
