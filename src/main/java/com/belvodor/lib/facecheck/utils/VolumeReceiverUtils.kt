package com.belvodor.lib.facecheck.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tells when the media volume changes.
 */
object VolumeReceiverUtils {

    private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    interface VolumeCallback {
        fun volumeChanged()
    }

    @JvmStatic
    fun registerVolumeReceiver(context: Context, callback: VolumeCallback): BroadcastReceiver {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    callback.volumeChanged()
                }
            }
        }
        context.registerReceiver(receiver, IntentFilter(VOLUME_CHANGED_ACTION))
        return receiver
    }

    @JvmStatic
    fun unRegisterVolumeReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Not registered (any more).
        }
    }
}
