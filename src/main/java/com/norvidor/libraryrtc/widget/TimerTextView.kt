/*
 * Displays a counting label that adds one second per tick and holds still while paused. startTimer
 * schedules a TextTimerTask on a background Timer. Each run posts a message to TimerHandler, which
 * renders headerText and the current count on the thread that built the view. The task then
 * sleeps, waits out any pause and increments second. stopTimer, also called on detach, cancels
 * both and resets the count.
 */
package com.norvidor.libraryrtc.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class TimerTextView(context: Context, attrs: AttributeSet):
        AppCompatTextView(context,attrs) {
    /**
     * Replaced in startTimer because a cancelled Timer cannot schedule again; the same holds for
     * the TimerTask.
     */
    private var mTimer = Timer()
    private var mTimerTask = TextTimerTask(this)
    private val mTimerHandler = TimerHandler(this)
    private var UPDATE_TIME = 0
    private val delay = 1000L  // 1秒钟后开始运行
    private val period = 1000L // 1秒运行1次

    /**
     * Incremented on the Timer thread and read by the handler; startTimer keeps the value, and
     * only stopTimer resets it to 0.
     */
    var second = 0
    var headerText = "等待时长"
    var isPause = false

    fun stopTimer(){
        mTimer.cancel()
        mTimerTask.cancel()
        // Drops any queued update so the label is not redrawn after stopping.
        mTimerHandler.removeCallbacksAndMessages(null)
        second = 0
    }

    fun startTimer(){
        mTimer.cancel()
        mTimerTask.cancel()
        mTimer = Timer()
        mTimerTask = TextTimerTask(this)
        mTimer.schedule(mTimerTask, delay, period)
    }

    override fun onDetachedFromWindow() {
        System.out.println("TimerTextView.onDetachedFromWindow")
        stopTimer()
        super.onDetachedFromWindow()
    }

    class TextTimerTask: TimerTask {
        /**
         * Held weakly so the Timer thread does not keep the view alive; once the view is
         * collected, run does nothing.
         */
        private var mWeakReference: WeakReference<TimerTextView>? = null
        @Volatile private var mCancelled = false

        constructor(textView: TimerTextView) {
            mWeakReference = WeakReference(textView)
        }

        override fun cancel(): Boolean {
            mCancelled = true
            return super.cancel()
        }

        override fun run() {
            val textView = mWeakReference!!.get()

            if (textView!=null){
                // Posted before the sleep, so each label shows the count from before this run's
                // increment; the first label shows 0.
                val msg = Message.obtain(textView.mTimerHandler,textView.UPDATE_TIME)
                textView.mTimerHandler.sendMessage(msg)
                // 暂停时一直等待，不累加秒数
                while (true) {
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // Checked after every sleep, so a task cancelled while paused or sleeping
                    // returns without incrementing.
                    if (mCancelled){
                        return
                    }
                    if (!textView.isPause){
                        break
                    }
                }
                textView.second++
            }
        }
    }

    class TimerHandler: Handler {
        private var mWeakReference: WeakReference<TimerTextView>? = null

        constructor(textView: TimerTextView) {
            mWeakReference = WeakReference(textView)
        }

        override fun handleMessage(msg: Message) {
            val textView = mWeakReference!!.get()
            if (textView!=null){
                if (msg.what == textView.UPDATE_TIME) {
                    // For example, 3725 gives 1, 2 and 5 and renders 01:02:05, while 65 renders
                    // 01:05 because hours appear only when non-zero.
                    val h = textView.second / 3600
                    val m = textView.second % 3600 / 60
                    val s = textView.second % 60
                    val hStr = String.format(Locale.ENGLISH,"%02d",h)
                    val mStr = String.format(Locale.ENGLISH,"%02d",m)
                    val sStr = String.format(Locale.ENGLISH,"%02d",s)
                    val header = textView.headerText
                    val timeStr = if (h>0){  //小时
                        "$hStr:$mStr:$sStr"
                    } else {
                        "$mStr:$sStr"
                    }
                    textView.text = "${header}  $timeStr"
                }
            }

        }
    }

}
