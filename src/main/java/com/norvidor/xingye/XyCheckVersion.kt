/*
 * Fetches a version file through Retrofit on an IO thread and handles the answer on the main
 * thread, holding the calling activity only weakly. execute() starts the request. Its observer
 * compares versioncode with the installed build, stores the offer, decides whether the update is
 * forced and hands the VersionInfo to UpdateAppDialog.
 */
package com.norvidor.xingye

import android.app.Activity
import com.welveto.utils.GsonHelper
import com.norvidor.doctor.activity.dialog.UpdateAppDialog
import com.norvidor.doctor.mvp.data.RetrofitManager
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import norvidor.GlobalManager
import norvidor.PreferenceUtils
import java.lang.ref.WeakReference

/**
 * Asks the version file whether a newer build exists; if so it stores the offer
 * ("new_version_code", "new_version_info") and shows the update dialog. Errors and an
 * up-to-date build show nothing.
 */
class XyCheckVersion(activity: Activity) {

    /**
     * The version file as the server writes it.
     */
    class VersionInfo {
        /**
         * Compared with GlobalManager.getVersionCode(); only a larger value counts as an update.
         */
        @JvmField
        var versioncode: Int = 0

        @JvmField
        var versionname: String? = null

        /**
         * Builds below this one must update.
         */
        @JvmField
        var lowestVersion: Int = 0

        /**
         * A true value from the server stays true; a false one is recomputed from lowestVersion
         * before the dialog gets it.
         */
        @JvmField
        var isForceUpdate: Boolean = false

        @JvmField
        var desc: String? = null

        @JvmField
        var appurl: String? = null

        @JvmField
        var appname: String? = null
    }

    /**
     * Held weakly, so a slow request does not keep a closed activity in memory; once the reference
     * is cleared, the result is dropped.
     */
    private val mActivity = WeakReference(activity)

    fun execute() {
        RetrofitManager.getInstance().apiService.checkVersionUpdate(VERSION_URL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<VersionInfo> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(info: VersionInfo) {
                    val activity = mActivity.get() ?: return
                    if (activity.isFinishing) {
                        return
                    }
                    val versionCode = GlobalManager.getVersionCode()
                    // Example: installed 12 and server 12 stops here; server 13 goes on.
                    if (info.versioncode <= versionCode) {
                        return
                    }
                    // The offer is saved before the dialog appears, with the whole info stored as
                    // JSON.
                    PreferenceUtils.putInt(activity.applicationContext, "new_version_code", info.versioncode)
                    PreferenceUtils.putString(activity.applicationContext, "new_version_info", GsonHelper.beanToString(info))
                    if (!info.isForceUpdate) {
                        // Example: with lowestVersion 11, installed build 10 is forced to update,
                        // while build 11 gets an optional update.
                        info.isForceUpdate = info.lowestVersion > versionCode
                    }
                    val dialog = UpdateAppDialog(activity)
                    dialog.show()
                    dialog.update(info)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    companion object {
        const val VERSION_URL = "https://dl.app-host.example/app/version/android.json"
    }
}
