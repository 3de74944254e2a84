/*
 * Forwards CountDownTimer tick and finish callbacks to an optional listener; with no listener set,
 * the callbacks are dropped.
 */
package com.norvidor.xingye.widgets

import android.os.CountDownTimer

class TimeCountDown(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * This can be set or replaced while the timer runs, and each later callback reads the current
     * value.
     */
    var onTimeCountDownListener: OnTimeCountDownListener? = null

    override fun onFinish() {
        onTimeCountDownListener?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        onTimeCountDownListener?.onTick(millisUntilFinished)
    }

    interface OnTimeCountDownListener {
        fun onFinish()
        fun onTick(millisUntilFinished: Long)
    }
}
