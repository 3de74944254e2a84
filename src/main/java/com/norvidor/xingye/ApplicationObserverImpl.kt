/*
 * Tracks whether the whole app is in the foreground and shows a toast each time it goes to the
 * background, unless setGotoSystem suppressed it; returning to the foreground clears that
 * suppression.
 */
package com.norvidor.xingye

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.hjq.toast.Toaster

class ApplicationObserverImpl :LifecycleObserver {

    var isForeground = true

    var dont_show_lock_or_exit_tips = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground(){
        isForeground = false
        if (!dont_show_lock_or_exit_tips){
            Toaster.show("自助理赔已进入后台，请确保环境安全")
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground(){
        if (!isForeground){
            isForeground = true
            dont_show_lock_or_exit_tips = false
        }
    }
}
