/*
 * Runs the full-screen video call screen: initViews binds the layout views and registers a local
 * receiver for the "finish" action, then initData resumes the call timer and arranges the two
 * video surfaces through AliRtcEngineHelper. initData reads views bound in initViews, so initViews
 * must run first. Hang-up ends the call and closes the room, while shrink broadcasts the elapsed
 * seconds and closes this screen. onDestroy cancels pending work and unregisters the receiver that
 * initViews registered.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.norvidor.libraryrtc.mvp.presenter.CommonPresenter
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView
import org.webrtc.sdk.SophonSurfaceView

class ChatVideoActivity : BaseActivity<CommonContract.Presenter>(), CommonContract.View,
    View.OnClickListener {
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver
    private lateinit var mSfSelfieView: SophonSurfaceView
    private lateinit var mSfRemoteView: SophonSurfaceView
    private lateinit var mIvAvatar: AppCompatImageView
    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView
    private lateinit var mClRoot: ConstraintLayout
    lateinit var mBtnShrink: AppCompatButton
    private lateinit var mGHangUp: Group
    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates the
     * activity; only the delayed preview task in initData is posted through it.
     */
    private val mHandler = Handler()
    override fun initData() {
        // Resumes counting from the seconds passed in by the launching intent, or from zero if
        // that extra is absent.
        mTvDuration.second = intent.getIntExtra("extra_second",0)
        mTvDuration.startTimer()
        // When rule_type is 1 the two surfaces are passed in the opposite order from the else
        // branch, so the remote and selfie roles trade places.
        if (RtcEngine.getInstance().rule_type==1){
            AliRtcEngineHelper.getInstance().switchBothView(mSfRemoteView,mSfSelfieView)
        }else{
            AliRtcEngineHelper.getInstance().switchBothView(mSfSelfieView,mSfRemoteView)
        }
        // Preview start and float-window setup wait 2000 ms, and onDestroy drops this task if the
        // screen closes before it fires.
        mHandler.postDelayed({
            AliRtcEngineHelper.getInstance().startPreview()
            AliRtcEngineHelper.getInstance().setFloatWindow()
        },2000)
    }

    override fun initViews() {
        //注册本地广播
        val intentFilter = IntentFilter("finish")
        mActivityLocalBroadCastReceiver = ActivityLocalBroadCastReceiver(this)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Paired with the unregister in onDestroy; the receiver is given this activity when it is
        // created.
        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver, intentFilter)

        mSfSelfieView = findViewById(R.id.sf_selfie_view_activity)
        mSfRemoteView = findViewById(R.id.sf_remote_view_activity)
        mIvAvatar = findViewById(R.id.iv_avatar)
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mClRoot = findViewById(R.id.cl_root)
        mBtnShrink = findViewById(R.id.btn_shrink)
        mGHangUp = findViewById(R.id.g_hang_up)

        mBtnHangUp.setOnClickListener(this)
        mBtnShrink.setOnClickListener(this)

        mTvDuration.headerText = "服务时长"

        mSfSelfieView.visibility = View.VISIBLE
        mSfRemoteView.visibility = View.VISIBLE
        mIvAvatar.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_video
    }

    override fun initPresenter() {
        mPresenter = CommonPresenter(this)
    }

    override fun showProgress(loadText: String) {
        //暂不支持
    }

    override fun hideProgress() {
    }

    override fun kill() {
    }

    override fun onClick(v: View?) {
        if (v == mBtnHangUp) {
            // Nothing in this branch runs unless onHangUp returns true.
            if (RtcEngine.getInstance().onHangUp(this)) {
                //发送停止广播
                mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
                if (RtcEngine.getInstance().room_id != null && RtcEngine.getInstance().user_id != null) {
                    // The request is built only when both ids are non-null. Otherwise closeRoom is
                    // skipped, but the channel is still left and the screen is still closed.
                    var request:RoomRequest? = null
                    RtcEngine.getInstance().room_id?.let { roomId ->
                        RtcEngine.getInstance().user_id?.let{ userId ->
                            request = RoomRequest(roomId, userId,RtcEngine.getInstance().rule_type )
                        }
                    }
                    request?.let {
                        getPresenter()?.closeRoom(it)
                    }
                }
                AliRtcEngineHelper.getInstance().leaveChannel()
                finish()
            }
        }else if (v == mBtnShrink){
            AliRtcEngineHelper.getInstance().stopPreview()
            // Writes the current count into this activity's own intent under the same key initData
            // reads, so 95 elapsed seconds becomes extra_second 95 before that intent is
            // broadcast.
            intent.putExtra("extra_second",mTvDuration.second)
            mLocalBroadcastManager.sendBroadcast(intent)
            finish()
        }
    }
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        // Clears every view under the window's root before the base class teardown runs.
        val rootView = window.decorView.rootView as ViewGroup
        rootView.removeAllViews()
        super.onDestroy()
    }
}
