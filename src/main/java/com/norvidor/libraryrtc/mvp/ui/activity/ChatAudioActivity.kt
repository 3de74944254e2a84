/*
 * Displays an ongoing audio call with a duration timer, a hang-up button and a shrink button.
 * initViews binds the views and registers a local broadcast receiver for the "finish" action,
 * which onDestroy unregisters. Hanging up broadcasts "action_stop", leaves the RTC channel and
 * finishes. Shrinking only finishes.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.norvidor.libraryrtc.mvp.presenter.CommonPresenter
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView

class ChatAudioActivity : BaseActivity<CommonContract.Presenter>(), CommonContract.View,
    View.OnClickListener {

    private lateinit var mIvAvatar: AppCompatImageView
    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView
    lateinit var mBtnShrink: AppCompatButton
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_audio
    }

    override fun initPresenter() {
        mPresenter = CommonPresenter(this)
    }

    /**
     * Uses mTvDuration, which initViews assigns, so initViews must run before this. A missing
     * extra_second starts the timer at 0, and a value of 90 makes it count from 90.
     */
    override fun initData() {
        mTvDuration.headerText = "服务时长"
        mTvDuration.second = intent.getIntExtra("extra_second", 0)
        mTvDuration.startTimer()
    }

    override fun initViews() {
        val intentFilter = IntentFilter("finish")
        mActivityLocalBroadCastReceiver =
            ActivityLocalBroadCastReceiver(this)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver, intentFilter)
        mIvAvatar = findViewById(R.id.iv_avatar)
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mBtnShrink = findViewById(R.id.btn_shrink)
        mBtnHangUp.setOnClickListener(this)
        mBtnShrink.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Matches the registration in initViews, so the receiver, which was built with this
        // activity, does not stay registered after the activity is destroyed.
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        super.onDestroy()
    }

    override fun kill() {

    }

    override fun onClick(v: View?) {
        if (v == mBtnHangUp) {
            // Sent before leaving the channel, so that receivers listening for action_stop learn
            // of the hang-up.
            mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
            AliRtcEngineHelper.getInstance().leaveChannel()
            finish()
        } else if (v == mBtnShrink) {
            // Closes the screen without broadcasting action_stop or leaving the channel.
            finish()
        }
    }

    override fun showProgress(loadText: String) {}

    override fun hideProgress() {}
}
