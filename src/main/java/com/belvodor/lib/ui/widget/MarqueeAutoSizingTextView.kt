/*
 * Single-line, centered text view that scrolls its text as an endless marquee and shrinks its font
 * as the text grows. It does this through an AutoSizingTextWatcher built from the
 * thresholds_length, minFontSize and maxFontSize attributes, which default to 10, 16 and 20. The
 * watcher is created in init, cleared and unregistered on detach, and rebuilt on the next attach.
 */
package com.belvodor.lib.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.belvodor.lib.ui.R

/**
 * 自动适配大小以及跑马灯效果控件
 *
 */
class MarqueeAutoSizingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(context, attrs, defStyle) {
  // 长度
  private var thresholdsLength: Int = 10
  // 最小字体大小
  private var minFontSize: Float = 16F
  // 最大字体大小
  private var maxFontSize: Float = 20F

  // 输入监听
  private var autoSizingTextWatcher: AutoSizingTextWatcher? = null

  init {
    with(context.obtainStyledAttributes(attrs, R.styleable.MarqueeAutoSizingTextView)) {
      thresholdsLength = getInteger(R.styleable.MarqueeAutoSizingTextView_thresholds_length, thresholdsLength)
      minFontSize = getFloat(R.styleable.MarqueeAutoSizingTextView_minFontSize, minFontSize)
      maxFontSize = getFloat(R.styleable.MarqueeAutoSizingTextView_maxFontSize, maxFontSize)
      autoSizingTextWatcher = AutoSizingTextWatcher(this@MarqueeAutoSizingTextView, maxFontSize, minFontSize, thresholdsLength)
      recycle()
    }
    ellipsize = TextUtils.TruncateAt.MARQUEE // 跑马灯效果
    // A limit of -1 repeats the marquee without end. Scrolling needs the view to be focused or
    // selected, which the focus flags here and the watcher's selection provide.
    marqueeRepeatLimit = -1
    isFocusableInTouchMode = true
    isFocusable = true
    setSingleLine()
    gravity = Gravity.CENTER
    setTextIsSelectable(true)

    // Builds the watcher here if the attribute block left it null.
    if (autoSizingTextWatcher == null) autoSizingTextWatcher = AutoSizingTextWatcher(this, maxFontSize, minFontSize, thresholdsLength)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Rebuilds the watcher after a detach has nulled it.
    if (autoSizingTextWatcher == null) autoSizingTextWatcher = AutoSizingTextWatcher(this, maxFontSize, minFontSize, thresholdsLength)
    autoSizingTextWatcher?.apply {
      addTextChangedListener(this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Clearing the weak reference before unregistering turns any late callback into a no-op. The
    // field is nulled so the next attach builds a new watcher.
    autoSizingTextWatcher?.apply {
      clear()
      removeTextChangedListener(this)
    }
    autoSizingTextWatcher = null
  }

 }
