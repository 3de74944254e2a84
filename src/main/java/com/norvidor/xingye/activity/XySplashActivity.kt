/*
 * Startup screen that asks for privacy consent on the first run. After consent it initialises SDKs
 * and, after a two-second delay, routes to the logged-in destination or to the login screen.
 * onCreate reads the first_launch preference, which defaults to true, to choose between
 * showProtocol and launch. Agreeing in the privacy dialog runs launch and stores false, so later
 * starts skip the dialog. Declining opens a second dialog that either exits the process or opens
 * VisitorActivity.
 */
package com.norvidor.xingye.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welveto.utils.ConnectionUtils
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.PrivacyDialog
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.xingye.ActivityManagers
import com.norvidor.xingye.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import norvidor.PreferenceUtils
import per.goweii.layer.core.Layer
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class XySplashActivity : FragmentActivity() {
    /**
     * Read lazily from the launching intent and passed on unchanged to whichever screen comes
     * next; it is null when the extra is absent.
     */
    private val customContent by lazy { intent.getStringExtra("content") }
    private fun countDown() {
        // Emits once after two seconds, and only onComplete acts, so the next screen depends on
        // the login state at that moment rather than when launch ran.
        Observable.just(2).delay(2, TimeUnit.SECONDS).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Int) {

            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
                if (UserStateHelper.getInstance().hasLogin()) {
                    ActivityManagers.goToNextActivity(
                        this@XySplashActivity,
                        UserStateHelper.getInstance().getUser(),
                        customContent
                    )
                } else {
                    val launchIntent = Intent(this@XySplashActivity, XyLoginActivity::class.java)
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    launchIntent.putExtra("content", customContent)
                    startActivity(launchIntent)
                }
                // Runs on both branches, so the splash screen does not stay behind the next
                // screen.
                finish()
            }

        })
    }

    private fun launch() {
        // Records agreement before any SDK init; countDown starts first, so its two-second timer
        // overlaps the initialisation calls.
        MainAppLike.setUserAgree(true)
        countDown()
        MainAppLike.initUM()
        MainAppLike.initQnSDK()
        MainAppLike.initXNTalker()
        MainAppLike.initPwiki()
        MainAppLike.initGetui()
        MainAppLike.initBDLBS()
        MainAppLike.requestNetworkState()
        ConnectionUtils.setRequestHeaderIp(MainAppLike.getContext())
    }

    private fun showProtocol() {
        val privacyDialog = PrivacyDialog(this)
        privacyDialog.setOnclickListener {
            launch()
            // Written only on agreement; the cancel path leaves first_launch true, so the dialog
            // shows again on the next start.
            PreferenceUtils.putBoolean(applicationContext, "first_launch", false)
            privacyDialog.dismiss()
        }
        privacyDialog.setOnClickCancelListener {
            privacyDialog.dismiss()
            val dialog = NormalDialog(this)
            dialog.show()
            dialog.setTitle("您未同意隐私政策，可进入游客模式，仅支持浏览，是否进入游客模式？")
            dialog.showDescription(false)
            dialog.setConfirmTitle("是")
            dialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(layer: Layer) {
                    layer.dismiss()
                    exitProcess(0)
                }

                override fun onClickYes(layer: Layer) {
                    layer.dismiss()
                    startActivity(VisitorActivity.getIntent(this@XySplashActivity))
                    finish()
                }
            })
        }
        privacyDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xy_activity_splash)
        if (PreferenceUtils.getBoolean(
                applicationContext,
                "first_launch",
                true
            )
        ) {
            showProtocol()
        } else {
            launch()
        }
    }
}
