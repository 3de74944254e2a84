/*
 * Plays a video from a URL in a dialog that cannot be cancelled and has a media controller. The
 * dialog closes when playback completes or the skip button is tapped. Full-screen changes from the
 * controller's full-screen and back actions and from the back key all go through toggle. toggle
 * resizes portrait videos inside the dialog and passes landscape ones to mOnScreenChangedListener.
 * Any dismissal stops and releases the player through the dismiss listener set in initManager.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.activity.video.YiBaoMediaController
import com.norvidor.doctor.activity.video.YiBaoVideoView2
import com.norvidor.xingye.R

import norvidor.PreferenceUtils

class VideoPlayDialog(content: Context) : YiBaoAutoSizeDialog(
    content,
    R.layout.dialog_video_play
), MediaPlayer.OnCompletionListener {

    private lateinit var mMediaController: YiBaoMediaController
    /**
     * Zero until the first toggle records the view's measured size; this pair is the size restored
     * when leaving full screen.
     */
    private var mVideoViewWidth: Int = 0
    private var mVideoViewHeigth: Int = 0
    private val mVideoView by lazy(LazyThreadSafetyMode.NONE) { findViewById<YiBaoVideoView2>(R.id.video_view) }
    private val mLayoutController by lazy(LazyThreadSafetyMode.NONE) { findViewById<RelativeLayout>(R.id.layout_controller) }
    private val mClVideo by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(R.id.cl_video)!! }
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(norvidor.protocal.R.id.tv_title) }
    private val mBtnSkip by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_skip) }

    override fun initManager() {
        mMediaController = YiBaoMediaController(window, mLayoutController)
        mMediaController.isFullScreen = false
        mMediaController.setCanSeek(true);
        mMediaController.setCanFullScreen(true)
        // The controller is attached before the listeners below are set.
        mVideoView.setMediaController(mMediaController)
        mVideoView.isFocusableInTouchMode = false
        mVideoView.isFocusable = false
        mVideoView.isEnabled = false
        mVideoView.setOnCompletionListener(this)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The controller's back action always leaves full screen.
        mMediaController.setBackListener {
            toggle(false)
        }
        mMediaController.setOnFullScreenListener { isFullScreen ->
            toggle(isFullScreen)
        }
        setFullWidth()
        setOnDismissListener {
            stopVideo()
        }
    }

    override fun initUI() {
        mBtnSkip.setOnClickListener(this)
    }

    override fun initState() {
        setFullWidth()
        setFullHeight()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back in full screen only leaves full screen. Otherwise it falls through to Dialog, which
        // does nothing here because setCancelable(false) was called.
        if (mMediaController.isFullScreen()) {
            mMediaController.isFullScreen = false
            toggle(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        if (v == mBtnSkip) {
            dismiss()
        }
    }

    /**
     * Rewinds and clears full screen, telling the listener directly with false rather than going
     * through toggle.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mVideoView.seekTo(0)
        if (mMediaController.isFullScreen) {
            mMediaController.isFullScreen = false
            mOnScreenChangedListener?.onScreenChanged(false)
        }
        stopVideo()
        dismiss()
    }

    /**
     * Uses the same resizing as toggle's portrait branch for callers outside this dialog. The
     * restore size comes from the fields recorded in toggle.
     */
    fun onConfigurationChanged(isFullScreen: Boolean) {
        TransitionManager.beginDelayedTransition(mClVideo)
        val layoutParams = mVideoView.layoutParams
        if (isFullScreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = mVideoViewWidth
            layoutParams.height = mVideoViewHeigth
        }

        mVideoView.layoutParams = layoutParams
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mMediaController.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * If a position above zero remains, for example when the dialog is shown again, playback
     * restarts instead of loading the URL again.
     */
    fun show(url: String) {
        super.show()
        if (mVideoView.currentPosition > 0) {
            mVideoView.reStart()
        } else {
            mVideoView.setVideoPath(url)
        }
        // Stores a flag in preferences each time the dialog is shown.
        PreferenceUtils.putBoolean(context, "launch_video_v1", true)
    }

    /**
     * Pauses, then releases the player.
     */
    fun stopVideo() {
        mVideoView.pause()
        mVideoView.release()
    }

    var mOnScreenChangedListener: OnScreenChangedListener? = null

    /**
     * Portrait videos are resized here; landscape ones are left to the listener, and nothing
     * changes if none is set.
     */
    fun toggle(isFullScreen: Boolean) {
        mMediaController.isFullScreen = isFullScreen
        // Both fields are zero only before the first call. Capturing once matters because in full
        // screen the measured size is the MATCH_PARENT size: a 300x600 view stores 300x600 and
        // restores it later.
        if (mVideoViewWidth == 0 && mVideoViewHeigth == 0) {
            mVideoViewWidth = mVideoView.measuredWidth
            mVideoViewHeigth = mVideoView.measuredHeight
        }
        // 竖屏视频
        if (mVideoView.measuredHeight > mVideoView.measuredWidth) {
            TransitionManager.beginDelayedTransition(mClVideo)
            val layoutParams = mVideoView.layoutParams
            if (isFullScreen) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width = mVideoViewWidth
                layoutParams.height = mVideoViewHeigth
            }
            mVideoView.layoutParams = layoutParams
        } else {
            // When the measured width is equal to or greater than the height, no layout change
            // happens in this class.
            mOnScreenChangedListener?.onScreenChanged(isFullScreen)
        }
    }

    /**
     * Implemented by the host to react to full-screen changes for landscape videos and to
     * completion.
     */
    interface OnScreenChangedListener {
        fun onScreenChanged(isFullScreen : Boolean)
    }
}
