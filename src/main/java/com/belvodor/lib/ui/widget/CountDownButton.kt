/*
 * Provides a button that counts down in whole seconds after start(). A java.util.Timer runs a
 * CountDownTask every PERIOD_TIME ms off the main thread. Each tick decrements currentTime, builds
 * the label and notifies the listener, then posts a CountDownRunnable that applies the text and
 * enabled state on the UI thread. Both tasks hold the button weakly, so cancelling a task clears
 * them and leaves pending work as a no-op. The button stays disabled while counting and is enabled
 * again at zero, and reset() or detaching stops the count.
 */
package com.belvodor.lib.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

// 倒计时按钮
@SuppressLint("SetTextI18n")
class CountDownButton @JvmOverloads constructor( context :Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.buttonStyle)
    : AppCompatButton(context, attrs, defStyle) {

  /**
   * 倒计时文本
   */
  private var countingDownText = "已发送"
  /**
   * 倒计时结束文本
   */
  private var restartCountDownText = "重新发送"
  /**
   * 默认文本
   */
  private var initCountDownText = "发送"
  /**
   * 倒计时结束时间(秒)
   */
  private var totalTime = 60

  /**
   * 当前计时
   */
  @get:Synchronized
  var currentTime: Int = 0
    /**
     * Only this class writes it; the timer task decrements it once per tick.
     */
    private set
  /**
   * 启动计时器的次数
   */
  private var timesOfCountDown: Int = 0
  /**
   * 计时器
   */
  private var timer: Timer? = null

  /**
   * 更新UI的计时任务
   */
  private var timerTask: CountDownTask? = null

  /**
   * Attributes are read, and the initial label is set, only when attrs is given; a button built in
   * code keeps the default strings and gets no label here.
   */
  init {
    if (attrs != null) {
      val ta = context.obtainStyledAttributes(attrs, com.belvodor.lib.ui.R.styleable.CountDownButton)
      initCountDownText = ta.getString(com.belvodor.lib.ui.R.styleable.CountDownButton_initCountDownText) ?: initCountDownText
      countingDownText = ta.getString(com.belvodor.lib.ui.R.styleable.CountDownButton_countingDownText) ?: countingDownText
      restartCountDownText = ta.getString(com.belvodor.lib.ui.R.styleable.CountDownButton_restartCountDownText) ?: restartCountDownText
      totalTime = ta.getInt(com.belvodor.lib.ui.R.styleable.CountDownButton_totalTime, totalTime)
      ta.recycle()
      text = initCountDownText
    }
    setLines(1)
    maxLines = 1
  }

  /**
   * Cancels the task and the timer so no tick outlives the view. The timer is nulled because a
   * cancelled Timer cannot schedule again, and start() then builds a fresh one.
   */
  override fun onDetachedFromWindow() {
    timerTask?.cancel()
    timer?.cancel()
    timer = null
    super.onDetachedFromWindow()
  }

  fun reset() {
    timerTask?.cancel()
    handler?.removeMessages(0)
    currentTime = totalTime
    isEnabled = true
    text = initCountDownText
  }

  private var countDownTimeListener: CountDownTimeListener? = null
  fun setCountDownListener(listener: CountDownTimeListener) {
    countDownTimeListener = listener
  }

  /**
   * 倒计时文本
   */
  fun setCountingDownText(text: String) {
    countingDownText = text
  }

  /**
   * 默认文本
   */
  fun setInitCountDownText(text: String) {
    initCountDownText = text
    if (timesOfCountDown == 0) {
      this.text = text
    } else {
      this.text = restartCountDownText
    }
  }

  /**
   * 倒计时结束文本
   */
  fun setRestartCountDownText(text: String) {
    restartCountDownText = text
  }

  /**
   * 启动计时器
   */
  fun start() {
    // Cancelling the previous task first leaves a single task ticking, so a repeated start()
    // restarts from totalTime instead of counting down twice as fast.
    timerTask?.cancel()
    currentTime = totalTime
    val task = CountDownTask(this)
    timerTask = task
    if (timer == null) timer = Timer("CountDownButtonTimer")
    // With no delay the first tick runs at once: for totalTime 60 the button shows
    // countingDownText(59) right away and reaches 0 about 59 seconds later.
    timer?.schedule(task, 0, PERIOD_TIME)
  }

  /**
   * 更新计时器显示的文本任务
   */
  class CountDownTask(view: CountDownButton) : TimerTask() {
    private val viewWeakReference: WeakReference<CountDownButton> = WeakReference(view)

    private val runnable = CountDownRunnable(view)

    override fun run() {
      viewWeakReference.get()?.apply {
        // Runs on the timer thread, so the label is only computed here and then handed to the UI
        // thread through the posted runnable.
        currentTime--
        runnable.currentTime = currentTime
        runnable.text = if(currentTime == 0) restartCountDownText else "${countingDownText}($currentTime)"
        countDownTimeListener?.onCountDown(currentTime)
        post(runnable)
      }
    }

    fun clear() {
      viewWeakReference.clear()
      runnable.clear()
    }

    override fun cancel(): Boolean {
      clear()
      return super.cancel()
    }

  }

  /**
   * UI 更新任务
   */
  class CountDownRunnable(view: CountDownButton): Runnable {

    private val viewWeakReference = WeakReference(view)

    var currentTime = 0

    var text = ""

    override fun run() {
      viewWeakReference.get()?.apply {
        text = this@CountDownRunnable.text
        // The button is clickable only at zero. At zero the runnable also cancels the task, which
        // clears both weak references and ends the count.
        isEnabled = this@CountDownRunnable.currentTime == 0
        if (this@CountDownRunnable.currentTime == 0) timerTask?.cancel()
      }
    }

    fun clear() {
      viewWeakReference.clear()
    }

  }

  interface CountDownTimeListener {
    fun onCountDown(currentTime: Int)
  }

  companion object {

    const val PERIOD_TIME = 1000L

  }

  /**
   * Takes effect on the next start() or reset(); a count already running keeps its current value.
   */
  fun setTotalTime(time: Int) {
    totalTime = time
  }

}
