/*
 * Sets up the application's libraries in two phases. attachBaseContext configures screen scaling,
 * toasts and AppDress before onCreate runs. onCreate registers the module's activity mapping in
 * every process. Then, only in the main process, it registers network domains, tracking, the
 * foreground observer and the launcher badge. The companion holds the one ApplicationObserverImpl
 * shared by lifecycle tracking and setGotoSystem.
 */
package com.norvidor.xingye

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ProcessLifecycleOwner

import com.welveto.utils.CommAppUtils
import com.belvodor.lib.shorcutbadger.NotificationInfo
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.toast.Toaster
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.PwikiTracker
import com.norvidor.xingye.activity.XyLoginActivity
import com.norvidor.xingye.activity.XyMainActivity
import com.norvidor.xingye.activity.XySplashActivity
import com.lenebf.android.app_dress.AppDress

import norvidor.Parameters

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class App: MainAppLike() {

    companion object {

        private var mApplicationObserver = ApplicationObserverImpl()

        @JvmStatic
        fun setGotoSystem(yes: Boolean) {
            // Suppresses the background toast for the next ON_STOP only; the observer clears the
            // flag again when the app returns to the foreground.
            mApplicationObserver.dont_show_lock_or_exit_tips = yes
        }
    }

    /**
     * Maps names to base URLs; RetrofitUrlManager sends requests tagged with one of these names to
     * the mapped URL and sends the rest to the global domain.
     */
    private fun initRetrofitUrl() {
        RetrofitUrlManager.getInstance().setDebug(false)
        RetrofitUrlManager.getInstance().setGlobalDomain("https://gateway.example/")
        RetrofitUrlManager.getInstance().putDomain("domain_step", Parameters.HTTP_STEP)
        RetrofitUrlManager.getInstance().putDomain("jbt_core", Parameters.HTTP_JBT_CORE)
        RetrofitUrlManager.getInstance().putDomain("domain_logout", Parameters.HTTP_LOGOUT)
        RetrofitUrlManager.getInstance().putDomain("domain_nus", "https://nus-api.example/action/")
        RetrofitUrlManager.getInstance().putDomain("domain_nbs", "https://nbs-api.example/action/")
        RetrofitUrlManager.getInstance().putDomain("domain_recognition", Parameters.HTTP_RECOGNITION)
        RetrofitUrlManager.getInstance().putDomain("domain_tpa", "https://gateway.example/api-tpa")
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Makes scaled text ignore the system font-size setting.
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        Toaster.init(this)
        AppDress.wear(this)
      }

    override fun onCreate() {
        super.onCreate()

        /**
         * 配置module
         */
        try {
            // The check-login listener returns true only for the login and splash activities; any
            // failure here is just printed, so the rest of startup still runs.
            ConfigModule.getInstance()
                    .put("login", XyLoginActivity::class.java)
                    .put("splash", XySplashActivity::class.java)
                    .put("main", XyMainActivity::class.java)
                    .setTitleBarColor(ThemeConfig.getTitleBarColor())
                    .setCheckLoginListener { activity ->
                        activity is XyLoginActivity || activity is XySplashActivity
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Secondary processes stop here, so network, tracking, lifecycle and badge setup happen
        // only in the main process.
        if (!CommAppUtils.isMainProcess(this)) return
        initRetrofitUrl()
        //友盟预初始化
        preInitUm()
        //PWIK行为收集初始化
        PwikiTracker.initPwikiTracker(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(mApplicationObserver)
        val info = NotificationInfo()
        info.appName = stringRes(R.string.app_name,this)
        // Format pattern with one %d slot for a count.
        info.notificationDesc = "您有 %d 个待处理案件"
        info.smallIcon = R.drawable.push_small
        // The notification's intent targets XyMainActivity with problem_case_list set to true.
        val intent = Intent(this,XyMainActivity::class.java)
        intent.putExtra("problem_case_list",true)
        info.intent = intent
        ShortcutBadger.init(context, info)
    }

}
