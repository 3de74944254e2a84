/*
 * Lets broadcasts close or minimize a call screen without keeping it alive. The receiver holds
 * only a weak reference to the activity and checks each intent's action. A finish action ends the
 * activity. A shrink action clicks the shrink button of a ChatVideoActivity or ChatAudioActivity
 * and does nothing for any other activity.
 */
package com.norvidor.libraryrtc.mvp.ui.broadcast

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvidor.libraryrtc.mvp.ui.activity.ChatAudioActivity
import com.norvidor.libraryrtc.mvp.ui.activity.ChatVideoActivity
import java.lang.ref.WeakReference

class ActivityLocalBroadCastReceiver(activity: Activity) : BroadcastReceiver() {

    private val mWeakReference: WeakReference<Activity> = WeakReference(activity)

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the activity has already been collected, the intent is ignored.
        mWeakReference.get()?.also {
            when (intent?.action) {
                // 退出
                ACTION_FINISH -> {
                    it.finish()
                }
                // 最小化
                ACTION_SHRINK -> {
                    when (it) {
                        is ChatVideoActivity -> {
                            it.mBtnShrink.callOnClick()
                        }
                        is ChatAudioActivity -> {
                            it.mBtnShrink.callOnClick()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * 退出
         */
        const val ACTION_FINISH = "finish"

        /**
         * 最小化
         */
        const val ACTION_SHRINK = "shrink"
    }
}
