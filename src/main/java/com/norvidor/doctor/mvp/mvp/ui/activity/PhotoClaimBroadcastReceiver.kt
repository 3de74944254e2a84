/*
 * Receives broadcasts, reads the intent action and returns at once when the action is null or
 * empty.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class PhotoClaimBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        if (TextUtils.isEmpty(action)) return
    }

}
