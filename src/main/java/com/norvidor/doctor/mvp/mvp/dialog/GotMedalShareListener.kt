/*
 * Reports a completed medal share to the server and shows the reply as a toast. The cancel and
 * error callbacks do nothing.
 */
package com.norvidor.doctor.mvp.mvp.dialog

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GotMedalShareListener(val dialog: GotMedalDialog): PlatformActionListener {
    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // subscription is stored in the dialog so that detaching the dialog disposes it. Success
        // shows data, failure shows msg, and a thrown error shows its message.
        dialog.disposable = RetrofitManager.instance.apiService
                .doShareSuccess("medal_share")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        MainAppLike.makeToast(it.data)
                    } else {
                        MainAppLike.makeToast(it.msg)
                    }
                }, {
                    MainAppLike.makeToast(it.message)
                })
    }

    override fun onCancel(platform: Platform?, action: Int) {
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
    }

}
