/*
 * Runs a foreground service that shows an ongoing call in a system overlay window and keeps the
 * RTC session alive while the app is in the background. onCreate sets default overlay sizes, posts
 * a notification on API 26+ and registers a local broadcast receiver. onStartCommand then
 * recomputes the sizes from the RtcEngine singleton. If channel info was captured at construction,
 * it builds the audio or video layout, wires the engine helper's listeners, joins the channel and
 * installs the overlay. The nested listeners reach the service through weak references: a join
 * triggers publishing, a remote track shows the window, and a remote hang-up or certain error
 * codes end the session, while onDestroy unwinds everything.
 */
package com.norvidor.libraryrtc.mvp.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.belvodor.lib.utils.ktx.dp
import com.hjq.toast.Toaster
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView
import com.norvidor.libraryrtc.widget.floatwindow.FloatWindow
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener
import com.norvidor.libraryrtc.widget.floatwindow.ViewStateListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.utils.ScreenUtils
import org.webrtc.ali.ThreadUtils
import org.webrtc.alirtcInterface.AliParticipantInfo
import org.webrtc.alirtcInterface.AliSubscriberInfo
import org.webrtc.sdk.SophonSurfaceView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class FloatWindowService : Service() {
    /**
     * Overlay size and position in pixels. They are first set from fixed dp values in onCreate and
     * overwritten in onStartCommand before createFloatView runs, so the view is always built from
     * the recomputed values.
     */
    private var mFloatWith = 0
    private var mFloatHeight = 0
    /**
     * mFloatMarginX is the overlay's left x, measured from the right edge in onStartCommand; both
     * margins also serve as the selfie view's inset when the window is expanded.
     */
    private var mFloatMarginX = 0
    private var mFloatMarginY = 0
    /**
     * floatView, mFloatViewBig, mFloatViewSmall and btnShrink are assigned only in the video
     * branch of createFloatView; in audio mode reading them throws an uninitialized-property
     * exception.
     */
    private lateinit var floatView: ConstraintLayout
    private lateinit var mFloatViewBig: SophonSurfaceView
    private lateinit var mFloatViewSmall: SophonSurfaceView
    private lateinit var btnShrink: AppCompatButton
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mReceiver: LocalBroadCastReceiver
    /**
     * Counts heartbeat errors; a successful response resets it to 0, and from the fourth error
     * onward a toast is shown.
     */
    private var failedTimes = 0
    /**
     * Root of the inflated layout, handed to FloatWindow as the overlay content.
     */
    private lateinit var mView: View
    /**
     * Holds the heartbeat and remote-track subscriptions so onDestroy can cancel all of them in
     * one call.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Captured once in the init block; while it is null, onStartCommand builds no view and joins
     * no channel.
     */
    private var mChannelInfo: ChannelInfo? = null
    private val mHandler = Handler()
    /**
     * Set in onStartCommand: channel type 1 selects the audio layout, and rule_type 1 sets
     * isPatient, which only changes the hang-up button label.
     */
    private var isAudio = false
    private var isPatient = false

    /**
     * Builds the overlay content for the current mode, registers engine callbacks, joins the
     * channel when credentials and a user name exist, and then replaces any existing FloatWindow
     * with one showing mView.
     */
    private fun createFloatView() {
        // Audio mode has no video surfaces, so the listeners are set here directly instead of
        // through initRTC, and tapping the view just destroys the overlay.
        if (isAudio) {
            mView = LayoutInflater.from(this).inflate(R.layout.view_float_audio, null)
            AliRtcEngineHelper.getInstance().setAudioOrVideo(isAudio)
            AliRtcEngineHelper.getInstance().setRtcEngineEventListener(IDRtcEngineEventListener(this@FloatWindowService))
            AliRtcEngineHelper.getInstance().setRtcEngineNotify(IDRtcEngineNotify(this@FloatWindowService))
            mView.setOnClickListener { FloatWindow.destroy() }
        } else {
            // The raw screen size, read once, is the target size when the small window is tapped
            // to expand.
            val rawScreenSize = ScreenUtils.getRawScreenSize(this@FloatWindowService)
            mView = LayoutInflater.from(this).inflate(R.layout.view_float_video, null)
            val mHangUpGroup = mView.findViewById<Group>(R.id.g_hang_up)
            val mFloatView = mView.findViewById<ConstraintLayout>(R.id.cl_float)
            floatView = mFloatView
            // Pivot at the top-left corner, so any scaling of the container grows from its origin.
            floatView.setPivotX(0F)
            floatView.setPivotY(0F)
            // This same params object is mutated by both click handlers below, toggling the
            // container between the small size and full screen.
            val params = floatView.layoutParams
            params.width = mFloatWith
            params.height = mFloatHeight
            floatView.setLayoutParams(params)
            val mFloatVideo = mView.findViewById<SophonSurfaceView>(R.id.sf_float_view)
            mFloatViewBig = mFloatVideo
            val mFloatLocalView = mView.findViewById<SophonSurfaceView>(R.id.sf_selfie_view)
            mFloatViewSmall = mFloatLocalView
            // Keeps the small surface drawn above the big one; two overlapping SurfaceViews
            // otherwise have no guaranteed stacking order.
            mFloatViewSmall.setZOrderOnTop(true)
            mFloatViewSmall.setZOrderMediaOverlay(true)
            btnShrink = mView.findViewById(R.id.btn_shrink)
            val btnHangUp = mView.findViewById<View>(R.id.btn_hang_up)
            val tv_hang_up = mView.findViewById<AppCompatTextView>(R.id.tv_hang_up)
            tv_hang_up.text = if (isPatient) "服务中" else "挂 断"
            val mTv_duration = mView.findViewById<TimerTextView>(R.id.tv_duration)
            mTv_duration.headerText = "服务时长"
            // The duration timer starts when the view is built, not when the remote side connects.
            mTv_duration.startTimer()
            // Surfaces are bound here, before the channel is joined further down.
            initRTC(mFloatViewBig, mFloatViewSmall)
            floatView.setOnClickListener {
                // A tap only expands: while the hang-up group is visible the window is already
                // full screen, so the tap does nothing.
                if (mHangUpGroup.getVisibility() == View.VISIBLE) {
                    // no op
                } else {
                    // The window grows to the raw screen size and moves up by the status bar
                    // height to cover that area. The selfie view is then pinned at the small
                    // window's former margins and size, so the local preview keeps its old
                    // on-screen spot.
                    FloatWindow.get().updateSize(rawScreenSize[0], rawScreenSize[1])
                    FloatWindow.get().updateXY(0, -RtcEngine.statusBarHeight)
                    params.width = rawScreenSize[0]
                    params.height = rawScreenSize[1]
                    floatView.setLayoutParams(params)
                    val constraintSet = ConstraintSet()
                    constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, mFloatMarginX)
                    constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, mFloatMarginY)
                    constraintSet.constrainWidth(R.id.sf_selfie_view, mFloatWith)
                    constraintSet.constrainHeight(R.id.sf_selfie_view, mFloatHeight)
                    constraintSet.applyTo(floatView)
                    mHangUpGroup.setVisibility(View.VISIBLE)
                }
            }
            // Reverses the expansion: the selfie view moves to the bottom-end corner at 30% of
            // each parent dimension, the container and window return to the small size and
            // position, and the hang-up controls hide. It is also triggered from onBackToDesktop.
            btnShrink.setOnClickListener {
                val constraintSet = ConstraintSet()
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainPercentWidth(R.id.sf_selfie_view, 0.3f)
                constraintSet.constrainPercentHeight(R.id.sf_selfie_view, 0.3f)
                constraintSet.applyTo(floatView)
                params.width = mFloatWith
                params.height = mFloatHeight
                floatView.setLayoutParams(params)
                mHangUpGroup.setVisibility(View.INVISIBLE)
                FloatWindow.get().updateXY(mFloatMarginX, mFloatMarginY)
                FloatWindow.get().updateSize(mFloatWith, mFloatHeight)
            }
            btnHangUp.setOnClickListener {
                RtcEngine.getInstance().onHangUp(this@FloatWindowService)
            }
        }
        // Joining needs both channel info and a user name; if the name is null the overlay is
        // still built, but no channel is joined.
        mChannelInfo?.let { channelInfo ->
            val userName = RtcEngine.getInstance().user_name
            userName?.let {
                AliRtcEngineHelper.getInstance().joinChannel(transAuthInfo2AliRtcAuthInfo(channelInfo), it, channelInfo)
            }
        }

        //region FloatWindow
        try {
            // Tears down any existing overlay before building a new one; an exception here is only
            // logged.
            FloatWindow.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            FloatWindow
                .with(this.applicationContext)
                .setView(mView)
                .setMoveType(1)
                .setPermissionListener(object : PermissionListener {
                    override fun onSuccess() {}
                    // Without overlay permission the service shows a toast and stops itself.
                    override fun onFail() {
                        Toaster.showShort("请授予弹窗权限")
                        kill()
                    }

                })
                .setX(mFloatMarginX)
                .setY(mFloatMarginY)
                .setDesktopShow(true)
                .setViewStateListener(object : ViewStateListener{
                    override fun onPositionUpdate(x: Int, y: Int) {

                    }

                    override fun onShow() {

                    }

                    override fun onHide() {

                    }

                    override fun onDismiss() {

                    }

                    override fun onMoveAnimStart() {

                    }

                    override fun onMoveAnimEnd() {

                    }

                    // Returning to the home screen collapses an expanded video window; in audio
                    // mode btnShrink is uninitialized, and the exception is caught here.
                    override fun onBackToDesktop() {
                        try {
                            btnShrink.callOnClick()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
        }catch (e: Exception){
            e.printStackTrace()
        }
        //endregion
    }


    /**
     * Registers listeners bound to this service, then assigns surfaces. When self_view_big is set,
     * the big surface shows the local camera and the small one the remote user. The preview starts
     * only after both views are assigned.
     */
    private fun initRTC(remoteView: SophonSurfaceView, selfView: SophonSurfaceView) {
        AliRtcEngineHelper.getInstance().setAudioOrVideo(isAudio)
        AliRtcEngineHelper.getInstance().setRtcEngineEventListener(IDRtcEngineEventListener(this))
        AliRtcEngineHelper.getInstance().setRtcEngineNotify(IDRtcEngineNotify(this))
        if (RtcEngine.getInstance().self_view_big) {
            AliRtcEngineHelper.getInstance().setRemoteView(selfView)
            AliRtcEngineHelper.getInstance().setSelfieView(remoteView)
        } else {
            AliRtcEngineHelper.getInstance().setRemoteView(remoteView)
            AliRtcEngineHelper.getInstance().setSelfieView(selfView)
        }
        AliRtcEngineHelper.getInstance().startPreview()
    }


    /**
     * Forwards local broadcasts to the service through a weak reference, so the registration does
     * not keep a destroyed service reachable; broadcasts arriving after collection are dropped.
     */
    class LocalBroadCastReceiver(floatWindowService: FloatWindowService) : BroadcastReceiver() {
        private val mWeakReference: WeakReference<FloatWindowService>
        override fun onReceive(context: Context?, intent: Intent?) {
            val floatWindowService = mWeakReference.get() ?: return
            val action = intent?.action
            // A null or empty action is ignored; the literals below equal ACTION_STOP and
            // ACTION_MAGNIFY.
            if (action != null && action != "") {
                when (action) {
                    "action_stop" -> floatWindowService.kill()
                    "action_magnify" -> floatWindowService.mView.callOnClick()
                }
            }
        }

        init {
            mWeakReference = WeakReference(floatWindowService)
        }
    }

    private fun initReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        // Registered with LocalBroadcastManager, so only broadcasts from within this app process
        // arrive; onDestroy unregisters it.
        intentFilter.addAction(ACTION_STOP)
        mReceiver = LocalBroadCastReceiver(this)
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter)
    }

    /**
     * Engine event callbacks: a join result leads to publishing, and errors are forwarded to the
     * service if it still exists; the other results are ignored.
     */
    class IDRtcEngineEventListener(floatWindowService: FloatWindowService) : AliRtcEngineEventListener() {
        var weakReference: WeakReference<FloatWindowService> = WeakReference<FloatWindowService>(floatWindowService)
        override fun onUnpublishResult(result: Int) {
            // no op
        }

        override fun onLeaveChannelResult(result: Int) {
            // no op
        }

        override fun onSubscribeResult(userId: String, result: Int, aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack, aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack) {
            // no op
        }

        override fun onUnsubscribeResult(result: Int, userId: String) {
            // no op
        }

        override fun onPublishResult(result: Int, streamId: String) {
            // no op
        }

        override fun onJoinChannelResult(result: Int) {
            // Publishing waits for this callback, so local streams go out only after the join
            // completes.
            AliRtcEngineHelper.getInstance().publish()
        }

        override fun onOccurWarning(warning: Int) {
            // no op
        }

        override fun onOccurError(error: Int) {
            val floatWindowService = weakReference.get() ?: return
            floatWindowService.processOccurError(error)
        }

    }

    class IDRtcEngineNotify(floatWindowService: FloatWindowService) : AliRtcEngineNotify() {
        private var weakReference: WeakReference<FloatWindowService> = WeakReference(floatWindowService)

        /**
         * On remote tracks, this sets dialogStatus to 1 even if the service is gone, broadcasts
         * "finish" in-process and waits 1000 ms. Then, on the main thread, it shows a toast and
         * the overlay, expanding it when fullScreen is set.
         */
        override fun onRemoteTrackAvailableNotify(userId: String, aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack, aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack) {
            RtcEngine.getInstance().dialogStatus = 1

            val floatWindowService = weakReference.get() ?: return
            Observable.just(userId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { s: String? ->
                    floatWindowService.mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                }
                .delay(1000L, TimeUnit.MILLISECONDS)
                .doFinally {
                    if (floatWindowService.isAudio) {
                        AliRtcEngineHelper.getInstance().configLocalSimulcast(false, aliRtcVideoTrack)
                    } else {
                        AliRtcEngineHelper.getInstance().updateDisplay(userId, aliRtcVideoTrack, aliRtcAudioTrack)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _ ->
                        Toaster.showShort("已接通...")
                        FloatWindow.get().show()
                        if (RtcEngine.getInstance().fullScreen) { // 全屏
                            floatWindowService.floatView.callOnClick()
                        }
                    }) { throwable: Throwable ->
                    Logger.d(throwable.message)
                }.let {
                    // Added to the composite so onDestroy can cancel a still-pending delay.
                    floatWindowService.mCompositeDisposable.add(it)
                }
        }

        override fun onParticipantUnsubscribeNotify(aliParticipantInfos: Array<AliParticipantInfo?>, i: Int) {
            Logger.d("IDRtcEngineNotify.onParticipantUnsubscribeNotify -- i = [$i]")
        }

        override fun onParticipantSubscribeNotify(aliSubscriberInfos: Array<AliSubscriberInfo?>, i: Int) {
            Logger.d("IDRtcEngineNotify.onSubscribeChangedNotify -- i = [$i]")
        }

        override fun onRemoteUserOnLineNotify(userId: String) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOnLineNotify -- s = [$userId]")
        }

        /**
         * The weak reference is read before posting to the UI thread. If the service is gone, only
         * the toast appears. Otherwise the session ends only when RtcEngine.onOffLine returns
         * true.
         */
        override fun onRemoteUserOffLineNotify(userId: String) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOffLineNotify -- s = [$userId]")
            val floatWindowService = weakReference.get()
            ThreadUtils.runOnUiThread {
                Toaster.showLong("对方已挂断")
                floatWindowService?.let {
                    if (RtcEngine.getInstance().onOffLine(it)) {
                        it.mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                        it.kill()
                    }
                }
            }
        }

        override fun onBye(i: Int) {
            Logger.d("IDRtcEngineNotify.onBye -- i = [$i]")
        }

        override fun onFirstFramereceived(s: String, s1: String, s2: String, i: Int) {
            Logger.d("IDRtcEngineNotify.onFirstFramereceived -- s = [$s], s1 = [$s1], s2 = [$s2], i = [$i]")
        }

        override fun onRemoteUserUnPublish(aliRtcEngine: AliRtcEngine, userId: String) {
            Logger.d("IDRtcEngineNotify.onRemoteUserUnPublish -- s = [$userId]")
        }
    }

    /**
     * Removes the foreground notification and stops the service; the cleanup itself happens in
     * onDestroy.
     */
    private fun kill() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * Polls every 30 seconds, starting immediately, and posts a heartbeat with the room id and
     * user id on the io scheduler. An error ends this subscription, while failedTimes keeps its
     * count until a later success resets it.
     */
    private fun sendHeartBeat() {
        val disposable = Observable
            .interval(0, 30L, TimeUnit.SECONDS)
            .doOnNext { times: Long? ->
                val s = "第 $times 次发送心跳包失败"
                println(s)
            }
            .flatMap { aLong: Long? ->
                (mChannelInfo?.room_id?.let { id ->
                    RtcEngine.getInstance().user_id?.let { userId -> HeartBeatRequest(id, userId) }
                        ?.let { request -> RetrofitManager.getInstance().apiService.heartBeat(request) }
                })!!
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    failedTimes = 0
                    Logger.d(" heartBeat " + result.data.toString())
                }
            ) { throwable: Throwable ->
                throwable.message?.let { Logger.e(it) }
                failedTimes++
                if (failedTimes >= 4) {
                    Toaster.showShort("服务器无响应")
                }
                throwable.message?.let { Logger.e(it) }
            }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Copies the channel's credential fields one-to-one into the engine's auth object; the single
     * gslb value becomes a one-element array.
     */
    private fun transAuthInfo2AliRtcAuthInfo(authInfo: ChannelInfo): AliRtcAuthInfo {
        val aliRtcAuthInfo = AliRtcAuthInfo()
        aliRtcAuthInfo.appid = authInfo.ali_app_id
        aliRtcAuthInfo.conferenceId = authInfo.ali_channel_id
        aliRtcAuthInfo.nonce = authInfo.ali_nonce
        aliRtcAuthInfo.timestamp = authInfo.ali_timestamp
        aliRtcAuthInfo.token = authInfo.ali_token
        aliRtcAuthInfo.userId = authInfo.ali_user_id
        aliRtcAuthInfo.gslb = arrayOf(authInfo.ali_gslb)
        return aliRtcAuthInfo
    }

    /**
     * Channel info is read when the service object is constructed, so it must be set on RtcEngine
     * before the service starts; later changes are not picked up.
     */
    init {
        mChannelInfo = RtcEngine.getInstance().mChannelInfo
    }

    /**
     * Used only as a started service; binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The application context is only available once the service is attached
        mFloatWith = 80.dp(this.applicationContext)
        mFloatHeight = 110.dp(this.applicationContext)
        mFloatMarginX = 20.dp(this.applicationContext)
        mFloatMarginY = 74.dp(this.applicationContext)
        // On API 26+, notifications need a channel; minimum importance keeps the foreground
        // notification unobtrusive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            val channelId = "com.norvidor.libraryrtc"
            val channelName = "com.norvidor.libraryrtc.floatwindows"
            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            val notification = Notification.Builder(this, channelId)
                .setContentTitle("")
                .setContentText("").build()
            startForeground(123, notification)
        }
        // The receiver is registered before onStartCommand builds any view, so a stop broadcast
        // can already end the service.
        initReceiver()
    }

    override fun onDestroy() {
        // Resets the flag that remote-track arrival sets to 1.
        RtcEngine.getInstance().dialogStatus = 0
        mLocalBroadcastManager.unregisterReceiver(mReceiver)
        // Disposing cancels the heartbeat and any pending remote-track delay, including their
        // later UI work.
        mCompositeDisposable.dispose()
        try {
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                FloatWindow.get().show()
            }
            FloatWindow.destroy()
        } catch (e: Exception) {
            e.message?.let { Logger.e(it) }
        }
        mHandler.removeCallbacksAndMessages(null)
        // Leaves the channel after the overlay and subscriptions are torn down.
        AliRtcEngineHelper.getInstance().leaveChannel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Example: on a 1080-px-wide screen, with .dp giving 240 for float_width and 60 for
        // float_margin_x, x = 1080 − 60 − 240 = 780, so the window's right edge sits 60 px from
        // the screen edge.
        val wh = ScreenUtils.getScreenSize(this.applicationContext)
        mFloatWith = RtcEngine.getInstance().float_width.dp(this.applicationContext)
        mFloatHeight = RtcEngine.getInstance().float_height.dp(this.applicationContext)
        mFloatMarginX = wh[0] - RtcEngine.getInstance().float_margin_x.dp(this.applicationContext) - mFloatWith
        mFloatMarginY = RtcEngine.getInstance().float_margin_y.dp(this.applicationContext)
        // Every start command rebuilds the view and rejoins with the same channel info.
        mChannelInfo?.let {
            isAudio = it.type == 1
            isPatient = RtcEngine.getInstance().rule_type == 1
            createFloatView()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Shows an alert from the service on the UI thread. The AppCompat dialog theme is wrapped
     * around the service context, and the window type is an application overlay (TYPE_PHONE before
     * API 26), so no activity is needed. Confirming leaves the channel but does not stop the
     * service.
     */
    private fun noSessionExit(error: Int) {
        ThreadUtils.runOnUiThread {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert))
            builder.setTitle("ErrorCode : $error")
                .setMessage("网络超时，请退出房间")
                .setPositiveButton("确定") { di: DialogInterface?, which: Int ->
                    AliRtcEngineHelper.getInstance().leaveChannel()
                    di?.dismiss()
                }
            val dialog = builder.create()
            dialog.window?.setType(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
            )
            dialog.show()
        }
    }

    /**
     * Only these two error codes open the exit dialog; all other errors are ignored.
     */
    private fun processOccurError(error: Int) {
        if (error == 16908812 || error == 33620229) {
            noSessionExit(error)
        }
    }

    companion object {
        /**
         * These strings match the literals handled in LocalBroadCastReceiver.onReceive.
         */
        const val ACTION_STOP = "action_stop"
        const val ACTION_MAGNIFY = "action_magnify"
        const val EXTRA_SECOND = "extra_second"
    }
}
