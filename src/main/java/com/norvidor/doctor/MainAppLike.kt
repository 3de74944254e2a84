/*
 * Sets up the process-wide application object: onCreate stores the instance in the companion's
 * lateinit context, then in the main process only initializes URLs, RTC, logging, the crash
 * screen, dependency injection, the request header and activity tracking. The companion keeps
 * shared state: the consent flag, the quit flag, the lifecycle callbacks and the SDK retry count.
 * It also offers init functions for third-party SDKs that onCreate does not call. Each of these
 * reads context or appContext, so it must run after onCreate. Foreground state comes from the
 * lifecycle callbacks registered here, and network callbacks update the request header IP.
 */
package com.norvidor.doctor

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.text.TextUtils
import android.util.Log

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import cat.ereza.customactivityoncrash.config.CaocConfig

import cn.xiaoneng.activity.ChatActivity
import cn.xiaoneng.uiapi.Ntalker
import cn.xiaoneng.xpush.XPush

import com.welveto.ResolutionUtils
import com.welveto.utils.CommAppUtils
import com.welveto.utils.ConnectionUtils
import com.welveto.utils.SystemBarV2Helper
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.facebook.stetho.Stetho
import com.hjq.toast.Toaster
import com.igexin.sdk.PushManager
import com.norvidor.doctor.activity.CustomErrorAutoSizeActivity
import com.norvidor.doctor.common.WebManager
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.mvvm.di.appModule
import com.norvidor.doctor.service.NorviDorService
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.xingye.R
import com.meituan.android.walle.WalleChannelReader
import com.mob.MobSDK
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.qingniu.qnble.utils.QNLogUtils
import com.qn.device.out.QNBleApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import norvidor.PreferenceUtils
import norvidor.UrlHelper
import norvidor.protocal.RequestHeader

import me.jessyan.autosize.utils.ScreenUtils

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.piwik.sdk.TrackHelper

open class MainAppLike : MultiDexApplication() {
    companion object {
        private const val TAG: String = "MainAppLike"
        /**
         * Assigned only by setContext in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException, and getContext, context_2 and appContext all
         * return this same instance.
         */
        @get:JvmName("getApplicationContext") lateinit var context: Application
        private var userAgree: Boolean = false
        /**
         * Stays null in non-main processes, because onCreate only creates it inside the
         * main-process branch.
         */
        private var mLifecycleCallbacks: ActivityLifecycleCallbacksImpl? = null

        @JvmField
        var mQiniuEnable = false
        /**
         * Counts failed BLE SDK init attempts; reset to 0 on success.
         */
        private var mQnInitTime = 0// sdk初始化重试次数
        /**
         * Starts true, so hasQuitAPP reports true until setQuitAPP is first called.
         */
        private var mHasQuitAPP = true

        /**
         * False when callbacks were never registered (non-main process, before onCreate) or when
         * the tracked activity count is zero or less.
         */
        @JvmStatic
        val isAppForeground: Boolean
            get() = !(mLifecycleCallbacks == null || mLifecycleCallbacks!!.getAppCount() <= 0)

        /**
         * Runs once when the companion class is loaded, so the default refresh header and footer
         * are registered before any refresh layout is built.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        fun getContext(): Application {
            return context
        }

        val context_2: Application
            get() = context

        fun initBDLBS() {
            // Privacy consent is passed before initialize; the broadcast below is sent only if
            // initialize does not throw.
            SDKInitializer.setAgreePrivacy(appContext, true)
            try {
                SDKInitializer.initialize(appContext)
                appContext.sendBroadcast(Intent("action.location_init"))
            } catch (e: BaiduMapSDKException) {
                e.message?.let { Logger.e(it) }
            }
        }

        fun initPwiki() {
            try {
                // getTracker returns null unless PwikiTracker.initPwikiTracker ran; any exception
                // here is swallowed so the service below still starts.
                TrackHelper.track().download().with(PwikiTracker.getTracker())
            } catch (e: Exception) {
            }
            try {
                context.startService(Intent(context, NorviDorService::class.java))
            } catch (e: Exception) {
            }
        }

        fun initQnSDK() {
            // Devices without Bluetooth LE skip the SDK entirely.
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) return
            val api = QNBleApi.getInstance(context)
            QNLogUtils.setLogEnable(false)
            api.initSdk(
                "your_qn_app_id", "file:///android_asset/your_qn_app_id.qn"
            ) { code: Int, msg: String ->
                Log.d("BaseApplication", "code = [$code], msg = [$msg]")
                // A failed init retries while the counter is below 3, so at most four attempts run
                // in total. Every failure, including those followed by a retry, sends an error
                // report with the code, message and the user's mobile.
                if (code != 0) {
                    if (mQnInitTime < 3) {
                        mQnInitTime++
                        initQnSDK()
                    }
                    MobclickAgent.reportError(
                        context,
                        "code = [" + code + "], msg = [" + msg + "]] , user_mobile = [" + UserStateHelper.getInstance().userMobile + "]"
                    )
                } else {
                    if (code == 0) {
                        mQnInitTime = 0
                    }
                }
            }
        }

        fun initUM() {
            // Policy consent is submitted before init, in the same way as in initBDLBS.
            UMConfigure.submitPolicyGrantResult(context, true)
            UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "")
        }

        fun initXNTalker() {
            try {
                // Only the first call is wrapped in Logger.d, so its return value gets logged; any
                // exception in the setup stops the remaining steps and is only printed.
                Logger.d("xn.initsdk = " + Ntalker.getBaseInstance().initSDK(appContext, "your_xiaoneng_site_id", "your_xiaoneng_sdk_key"))
                Ntalker.getBaseInstance().enableDebug(false)
                XPush.setNotificationClickToActivity(appContext, ChatActivity::class.java)
                XPush.setNotificationShowIconId(appContext, R.drawable.xy_icon_app, R.drawable.push_small)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun requestNetworkState() {
            try {
                val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // The callback stays registered for the process lifetime. Each time a network
                // becomes available, the request header IP is refreshed.
                cm.requestNetwork(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        println("network = [$network]")
                        super.onAvailable(network)
                        ConnectionUtils.setRequestHeaderIp(appContext)
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        println("network = [$network]")
                    }
                })
            } catch (e: Exception) {
            }
        }

        /**
         * 记录退出的时间戳，并设置退出标记
         */
        @JvmStatic
        fun setQuitAPP(quit: Boolean) {
            // The timestamp is stored whether quit is true or false.
            PreferenceUtils.putString(context, "last_exit_time_stamp", System.currentTimeMillis().toString())
            mHasQuitAPP = quit
        }

        @JvmStatic
        val appContext: Context
            @JvmName("getContext")
            get() = context

        private fun printGetuiMessage(str: String) {
            println(str)
        }

        @JvmStatic
        fun hasQuitAPP(): Boolean {
            return mHasQuitAPP
        }

        fun initGetui() {
            PushManager.getInstance().initialize(context)
        }

        @JvmStatic
        val isUserAgree: Boolean
            get() = userAgree

        @JvmStatic
        fun makeToast(message: String?) {
            if (message == null) return
            // Null messages are ignored.
            Toaster.showShort(message)
        }

        fun mobSDKSubmitPolicyGrantResult() {
            MobSDK.submitPolicyGrantResult(true, null)
        }

        @JvmStatic
        fun setUserAgree(agree: Boolean) {
            userAgree = agree
        }

        @JvmStatic
        fun showSysm(): Boolean {
            // Always returns true.
            return true
        }

        @JvmStatic
        fun showToastCenter(message: String?) {
            if (message == null) return
            // Behaves exactly like makeToast: a short toast, with null ignored.
            Toaster.showShort(message)
        }
    }

    @Synchronized
    private fun setContext(c: Application) {
        context = c
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // On runtimes with native multidex support this call does nothing.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the process check so the companion's context works in every process, not just
        // the main one.
        setContext(this)
        val startTime = System.currentTimeMillis()
        // Secondary processes skip all of this, so Koin, the request header and the lifecycle
        // callbacks exist only in the main process.
        if (CommAppUtils.isMainProcess(this)) {
            UrlHelper.getInstance().init(context)
            SystemBarV2Helper.setHeight(ScreenUtils.getStatusBarHeight())
            RtcEngine.init(this)
            Logger.addLogAdapter(AndroidLogAdapter())
            // Shows CustomErrorAutoSizeActivity with details and a restart button after a crash. A
            // crash within 2000 ms of the previous one does not relaunch the error screen.
            CaocConfig.Builder.create()
                .backgroundMode(1)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(CustomErrorAutoSizeActivity::class.java)
                .apply()
            startKoin {
                androidContext(this@MainAppLike)
                androidLogger()
                modules(appModule)
            }
            Stetho.initializeWithDefaults(context)
            try {
                ResolutionUtils.init(context, R.id.tag_scale_size, R.id.tag_scale_view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val requestHeader = RequestHeader.getInstance()
            // The header gets its context before the token is set; the token comes from the stored
            // user state, which may be empty before login.
            requestHeader.setContext(context)
            RequestHeader.getInstance().setToken_id(UserStateHelper.getInstance().tokenId)
            mLifecycleCallbacks = ActivityLifecycleCallbacksImpl()
            registerActivityLifecycleCallback(mLifecycleCallbacks)
            // Cookies are cleared on every main-process start.
            WebManager.removeCookie(appContext)
        }
        // Runs in every process, and covers only the main-process branch, because the timer starts
        // after setContext.
        Logger.d("Application#onCreate 耗时, " + (System.currentTimeMillis() - startTime) + "ms")
    }

    override fun onLowMemory() {
        try {
            // Asks for a garbage collection before passing the callback to the framework.
            System.gc()
        } catch (e: Exception) {
        }
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        try {
            System.gc()
        } catch (e: Exception) {
        }
        super.onTrimMemory(level)
    }

    fun preInitUm() {
        val channel = WalleChannelReader.getChannel(this)
        UMConfigure.setLogEnabled(false)
        // Falls back to "Umeng" as the channel when the packaged channel is null or empty.
        UMConfigure.preInit(this, AccountConfig.getUmengAPPKey(), if (TextUtils.isEmpty(channel)) "Umeng" else channel)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun registerActivityLifecycleCallback(activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks?) {
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

}
