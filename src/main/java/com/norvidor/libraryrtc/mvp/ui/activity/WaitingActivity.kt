/*
 * Runs the call screen for an RTC session and, for one chat type, a floating video panel. initData
 * reads the chat type: type 1 with channel info builds the panel in createFloatView, which binds
 * the two video surfaces through initRTC and then joins the channel; any other type starts
 * FloatWindowService instead. Engine callbacks arrive through the two nested listener classes,
 * which reach the activity through weak references: a join result triggers publishing, an
 * available remote track updates the display and broadcasts "finish", and a remote user going
 * offline is handed to RtcEngine. Hang-up goes through onClick, whose teardown depends on
 * chatType. mView, chatType and mCompositeDisposable are the state shared between the activity and
 * those listeners.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngine.AliRtcAudioTrack
import com.alivc.rtc.AliRtcEngine.AliRtcVideoTrack
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.belvodor.lib.utils.ktx.dp
import com.hjq.toast.Toaster
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import com.norvidor.libraryrtc.mvp.presenter.WaitingPresenter
import com.norvidor.libraryrtc.mvp.ui.FloatWindowService
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import me.jessyan.autosize.utils.ScreenUtils
import org.webrtc.ali.ThreadUtils
import org.webrtc.alirtcInterface.AliParticipantInfo
import org.webrtc.alirtcInterface.AliSubscriberInfo
import org.webrtc.sdk.SophonSurfaceView

class WaitingActivity : BaseActivity<WaitingContract.Presenter>(), WaitingContract.View,
    View.OnClickListener {

    companion object {
        const val EXTRA_CHAT_TYPE = "chat_type"
        /**
         * Switches the panel to its expanded layout, but only while the hang-up group is hidden,
         * so repeated taps on an already expanded panel do nothing. The container takes the full
         * screen size, and the selfie surface is pinned at the margin offset with the compact
         * panel size. For example, with a 1080x2340 screen the container becomes 1080x2340 px, and
         * the selfie sits margin_x, margin_y px from the top-left corner at floatWidth x
         * floatHeight px.
         */
        private fun expandFloatView(
            groupHang: Group,
            layoutParams: ViewGroup.LayoutParams,
            screenSize: IntArray,
            cl: ConstraintLayout,
            margin_x: Int,
            margin_y: Int,
            width: Int,
            height: Int,
            view: View
        ) {
            if (groupHang.visibility != View.VISIBLE) {
                RtcEngine.instance.magnifyView()
                layoutParams.width = screenSize[0]
                layoutParams.height = screenSize[1]
                cl.layoutParams = layoutParams
                ConstraintSet().apply {
                    connect(R.id.sf_selfie_view, ConstraintSet.START, 0, ConstraintSet.START, margin_x )
                    connect(R.id.sf_selfie_view, ConstraintSet.TOP, 0, ConstraintSet.TOP, margin_y )
                    constrainWidth(R.id.sf_selfie_view, width)
                    constrainHeight(R.id.sf_selfie_view, height)
                }.applyTo(cl)
                groupHang.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds only the subscription created when a remote track becomes available; it is disposed in
     * onDestroy.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView
    private lateinit var mTvStatus: AppCompatTextView
    private var isPatient = false
    /**
     * Read from RtcEngine once, when the activity is constructed, and not refreshed afterwards.
     */
    private var mChannelInfo: ChannelInfo? = RtcEngine.instance.mChannelInfo
    /**
     * Stays -1 until initData reads the intent extra.
     */
    private var chatType = -1
    /**
     * Root of the floating video layout, assigned only by createFloatView; other code must check
     * isInitialized or tolerate failure before using it.
     */
    private lateinit var mView:View

    /**
     * The float_* sizes from RtcEngine are converted from dp to pixels before use. The panel
     * starts at the compact float size; the channel is joined at the end, after the click handlers
     * are in place.
     */
    private  fun createFloatView(){
        val screenSize = ScreenUtils.getScreenSize(this.applicationContext)
        val floatWidth = dp(RtcEngine.instance.float_width,this.applicationContext)
        val floatHeight = dp(RtcEngine.instance.float_height,this.applicationContext)
        val margin_x = dp(RtcEngine.instance.float_margin_x,this.applicationContext)
        val margin_y = dp(RtcEngine.instance.float_margin_y,this.applicationContext)
        mView = LayoutInflater.from(this).inflate(R.layout.view_float_video, null)


        val cl = mView.findViewById<ConstraintLayout>(R.id.cl_float)

        val sfFloatView = mView.findViewById<SophonSurfaceView>(R.id.sf_float_view)
        val sfSelfieView = mView.findViewById<SophonSurfaceView>(R.id.sf_selfie_view)
        // Pivot at the top-left so any scale applied to the container keeps that corner fixed.
        cl.pivotX = 0f
        cl.pivotY = 0f

        val layoutParams = cl.layoutParams
        layoutParams.width = floatWidth
        layoutParams.height = floatHeight
        cl.layoutParams = layoutParams
        // initRTC runs on an IO scheduler thread; createFloatView does not wait for it before
        // continuing.
        Observable.just(1)
            .doOnSubscribe {
            }
            .subscribeOn(Schedulers.io())
            .doOnNext {
                initRTC(sfFloatView, sfSelfieView)
            }
            .observeOn(Schedulers.io())
            .subscribe()

        // Keeps the small selfie surface drawn above the large float surface beneath it.
        sfSelfieView.setZOrderOnTop(true)
        sfSelfieView.setZOrderMediaOverlay(true)
        val groupHang = mView.findViewById<Group>(R.id.g_hang_up)
        val btnShrink = mView.findViewById<Button>(R.id.btn_shrink)
        val btnHangUp = mView.findViewById<View>(R.id.btn_hang_up)
        val tvHangUp = mView.findViewById<AppCompatTextView>(R.id.tv_hang_up)
        val tvDuration = mView.findViewById<TimerTextView>(R.id.tv_duration)

        tvHangUp.text = "挂 断"
        tvDuration.headerText = "服务时长"
        tvDuration.startTimer()
        cl.setOnClickListener {
            expandFloatView(
                groupHang,
                layoutParams,
                screenSize,
                cl,
                margin_x,
                margin_y,
                floatWidth,
                floatHeight,
                it
            )
        }
        // Restores the compact layout: the selfie moves back to the bottom-end corner at 30% of
        // the container, and the container returns to the float size. For example, a 360 px wide
        // panel gives a 108 px wide selfie. The hang-up group is hidden, which re-enables
        // expansion on the next tap.
        btnShrink.setOnClickListener {
            RtcEngine.instance.shrinkView()
            ConstraintSet().apply {
                connect(R.id.sf_selfie_view, ConstraintSet.END, 0, ConstraintSet.END)
                connect(R.id.sf_selfie_view, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
                constrainPercentWidth(R.id.sf_selfie_view, 0.3f)
                constrainPercentHeight(R.id.sf_selfie_view, 0.3f)
            }.applyTo(cl)
            layoutParams.width = floatWidth
            layoutParams.height = floatHeight
            cl.layoutParams = layoutParams
            groupHang.visibility = View.INVISIBLE
        }
        // Shrinks the panel first so it is back in its compact layout before RtcEngine handles the
        // hang-up.
        btnHangUp.setOnClickListener(){
            btnShrink.callOnClick()
            RtcEngine.instance.onHangUp(this)

        }
        // Joins only when both the channel info and RtcEngine's user name are non-null; otherwise
        // the panel is shown without joining.
        mChannelInfo?.let {
            RtcEngine.instance.user_name?.let { userName ->
                AliRtcEngineHelper.instance.joinChannel(transAuthInfo2AliRtcAuthInfo(it),userName,it)
            }
        }
    }
    /**
     * Listeners are registered before preview starts. With self_view_big equal to true, the local
     * camera goes on the large float surface and the remote stream on the small overlay. A false
     * or null value uses the opposite placement.
     */
    private  fun initRTC(
        sfFloatView: SophonSurfaceView,        sfSelfieView: SophonSurfaceView,
    ) {

        AliRtcEngineHelper.instance.setRtcEngineEventListener(IDRtcEngineEventListener(this))
        AliRtcEngineHelper.instance.setRtcEngineNotify(IDRtcEngineNotify(this))

        if (RtcEngine.instance.self_view_big == true){
            AliRtcEngineHelper.instance.setRemoteView(sfSelfieView)
            AliRtcEngineHelper.instance.setSelfieView(sfFloatView)
        }else{
            AliRtcEngineHelper.instance.setRemoteView(sfFloatView)
            AliRtcEngineHelper.instance.setSelfieView(sfSelfieView)
        }
        AliRtcEngineHelper.instance.startPreview()

    }
    /**
     * Posted to the UI thread because engine error callbacks may arrive on other threads.
     * Confirming the dialog leaves the channel; it does not finish the activity.
     */
    private fun noSessionExit(errorCode:Int) {
        ThreadUtils.runOnUiThread(Runnable {
            val dialog =  AlertDialog.Builder(this)
                .setTitle("ErrorCode : $errorCode")
                .setMessage("网络超时，请退出房间")
                .setPositiveButton(
                    "确定"
                ) { dialog, _ ->
                    AliRtcEngineHelper.instance.leaveChannel()
                    dialog.dismiss()
                }
                .create()

             dialog.show()
             val window: Window? = dialog.window
                //设置弹窗尺寸
            window?.setLayout(ScreenUtils.getScreenSize(this)[0] - 40, ViewGroup.LayoutParams.WRAP_CONTENT)

        })
    }
    /**
     * Copies the server-issued channel fields one for one into the engine's auth object.
     */
    private fun transAuthInfo2AliRtcAuthInfo(authInfo: ChannelInfo): AliRtcAuthInfo {
        val aliRtcAuthInfo = AliRtcAuthInfo()
        aliRtcAuthInfo.appid = authInfo.ali_app_id
        aliRtcAuthInfo.conferenceId = authInfo.ali_channel_id
        aliRtcAuthInfo.nonce = authInfo.ali_nonce
        aliRtcAuthInfo.timestamp = authInfo.ali_timestamp
        aliRtcAuthInfo.token = authInfo.ali_token
        aliRtcAuthInfo.userId = authInfo.ali_user_id
        // The engine takes a list of GSLB addresses; here it holds only the single one from the
        // channel info.
        aliRtcAuthInfo.gslb =
            arrayOf(authInfo.ali_gslb)
        return aliRtcAuthInfo
    }

    /**
     * For chat type 0, the stop broadcast goes out before the screen closes.
     */
    override fun error() {
        if (chatType == 0) {
            mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
        }
        finish()

    }

    /**
     * Finishes whether or not the close succeeded.
     */
    override fun closeRoomSuccess(isSuccess: Boolean) {
        finish()
    }

    override fun getLayoutId() = R.layout.activity_waiting

    override fun hideProgress() {}

    override fun showProgress(loadText: String) {}

    /**
     * A missing extra defaults to 0, which takes the else branch and starts FloatWindowService.
     * mTvDuration is assigned in initViews, so initViews must run before this. Type 1 with null
     * channel info only starts the timer.
     */
    override fun initData() {
        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, 0)
        mTvDuration.startTimer()
        if (chatType == 1) {
            if (mChannelInfo != null) {

                isPatient = RtcEngine.instance.rule_type == 1
                // Set before createFloatView so the mode is applied before the channel is joined.
                AliRtcEngineHelper.instance.setAudioOrVideo(false)
                createFloatView()
            }
        } else { //普通视频通话 悬浮窗
            val intent = Intent(
                this, FloatWindowService::class.java
            )
            startService(intent)
        }
    }

    override fun initPresenter() {
        mPresenter = WaitingPresenter(this)
    }

    override fun initViews() {
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvStatus = findViewById(R.id.tv_status)
        // Registers for the "finish" broadcast, which the track-available callback sends once the
        // call connects; it is unregistered in onDestroy.
        val filter = IntentFilter("finish")
        mActivityLocalBroadCastReceiver = ActivityLocalBroadCastReceiver(this)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver, filter)
        mBtnHangUp.setOnClickListener(this)

    }

    override fun isRequestPermission() = true

    override fun keepScreenOn() = true

    override fun onClick(v: View?) {
        if (v == mBtnHangUp) {
            // For type 0, teardown happens only when RtcEngine.onHangUp returns true. The room is
            // closed on the server only if both room_id and user_id are set; leaving the channel
            // and finishing happen either way.
            if (chatType == 0) {
                if (RtcEngine.instance.onHangUp(this)) {
                    mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
                    RtcEngine.instance.room_id?.let {
                            RtcEngine.instance.user_id?.let { userId ->
                                getPresenter()?.closeRoom(it, userId,RtcEngine.instance.rule_type)
                            }
                        }
                        AliRtcEngineHelper.instance.leaveChannel()
                        finish()

                }
            } else { //普通视频通话 悬浮窗
                    // Returns the floating view to RtcEngine when createFloatView has built one,
                    // then hangs up and closes.
                    if (::mView.isInitialized) RtcEngine.instance.viewBack(mView)
                RtcEngine.instance.onHangUp(this)
                finish()
            }
        }
    }

    /**
     * Stops the timer, unregisters the receiver and disposes the subscription before the base
     * class tears down.
     */
    override fun onDestroy() {
        mTvDuration.stopTimer()
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        mCompositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Holds the activity weakly so the engine's reference to this listener does not keep the
     * activity alive. Once get() returns null, the callbacks do nothing.
     */
    class IDRtcEngineEventListener : AliRtcEngineEventListener {
        var weakReference: WeakReference<WaitingActivity>

        constructor(activity: WaitingActivity) {
            weakReference = WeakReference<WaitingActivity>(activity)
        }

        override fun onOccurError(error: Int) {
            val activity: WaitingActivity? = weakReference.get()
            activity?.processOccurError(error)
        }

        override fun onOccurWarning(warning: Int) {

        }

        /**
         * Publishes local streams whatever the result code is.
         */
        override fun onJoinChannelResult(result: Int) {
            AliRtcEngineHelper.instance.publish()
        }

        override fun onPublishResult(result: Int, streamId: String) {
        }

        override fun onUnpublishResult(result: Int) {
        }

        override fun onLeaveChannelResult(result: Int) {
        }

        override fun onUnsubscribeResult(result: Int, uid: String) {
        }

        override fun onSubscribeResult(
            uid: String, result: Int, videoTrack: AliRtcVideoTrack,
            audioTrack: AliRtcAudioTrack
        ) {
        }
    }

    /**
     * Any other error code is ignored.
     */
    private fun processOccurError(error: Int) {
        // Session-level errors: ask the user to leave the room
        when (error) {
            16908812,
            33620229 -> noSessionExit(error)
        }
    }

    /**
     * Same weak-reference scheme as the event listener. dialogStatus is set even when the activity
     * is already gone.
     */
    class IDRtcEngineNotify : AliRtcEngineNotify {
        var weakReference: WeakReference<WaitingActivity>

        constructor(activity: WaitingActivity) {
            weakReference = WeakReference<WaitingActivity>(activity)
        }

        override fun onRemoteTrackAvailableNotify(
            uid: String, audioTrack: AliRtcAudioTrack, videoTrack:
            AliRtcVideoTrack
        ) {

            RtcEngine.instance.dialogStatus = 1
            val activity: WaitingActivity? = weakReference.get()
            activity?.apply {
                                    // doOnNext returns mView to RtcEngine. If mView was never
                                    // inflated, that step throws and the error is only logged.
                                    // doFinally still updates the display with the remote tracks
                                    // in either case. On success, a connected toast is shown and
                                    // "finish" is broadcast locally.
                                    Observable.just(uid)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        RtcEngine.instance.viewBack(mView)
                    }.doFinally {
                        AliRtcEngineHelper.instance.updateDisplay(uid, videoTrack, audioTrack)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Toaster.showShort("已接通...")
                        mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                    }, { e -> Logger.d(e.message) })
                    .apply { mCompositeDisposable.add(this) }

            }
        }

        override fun onRemoteUserUnPublish(engine: AliRtcEngine, uid: String) {

            Logger.d("IDRtcEngineNotify.onRemoteUserUnPublish -- s = [$uid]")
        }

        override fun onRemoteUserOnLineNotify(uid: String) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOnLineNotify -- s = [$uid]")
        }

        override fun onRemoteUserOffLineNotify(uid: String) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOffLineNotify -- s = [$uid]")
            // The activity is captured before posting. The toast is shown even if the activity is
            // gone; only the RtcEngine offline handling needs it.
            val activity: WaitingActivity? = weakReference.get()
            ThreadUtils.runOnUiThread(Runnable {
                Toaster.showLong("对方已挂断")

                activity?.apply {
                    RtcEngine.instance.onOffLine(this)


                }
            })
        }

        /**
         * This and the remaining callbacks only log their arguments.
         */
        override fun onFirstFramereceived(userid: String, s: String, trackId: String, timecost: Int)  {
            Logger.d("IDRtcEngineNotify.onFirstFramereceived -- s = [$userid], s1 = [$s], s2 = [$trackId], i = [$timecost]")

        }

        override fun onParticipantUnsubscribeNotify(subscribeInfo: Array<AliParticipantInfo>, index: Int){
            Logger.d("IDRtcEngineNotify.onParticipantUnsubscribeNotify -- i = [$index]")
        }

        override fun onParticipantSubscribeNotify(subscribeInfo: Array<AliSubscriberInfo>, index: Int){
            Logger.d("IDRtcEngineNotify.onSubscribeChangedNotify -- i = [$index]")
        }

        override fun onBye(i: Int)  {
            Logger.d("IDRtcEngineNotify.onBye -- i = [$i]")
        }
    }
}
