/*
 * Publishes a fixed download link as observable LiveData and copies its current value to the
 * system clipboard on demand.
 */
package com.norvidor.xingye.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.MutableLiveData
import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel

class InviteDownloadAppViewModel: BaseViewModel() {

    val downloadLink = MutableLiveData<String>()

    init {
        downloadLink.value = "https://m.app.example/views/activity/download-proxy.html?app=cib_app"
    }

    /**
     * Reads downloadLink when called, so any value set on it later replaces the fixed link in the
     * clip.
     */
    fun copyLink(clipboardManager: ClipboardManager) {
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText("下载链接", downloadLink.value)
        )
    }

}
