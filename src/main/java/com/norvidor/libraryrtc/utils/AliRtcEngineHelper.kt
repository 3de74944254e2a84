/*
 * Wraps one AliRtcEngine in a lazily created singleton that the call screens share for joining a
 * channel, publishing, previewing and rendering the remote user. The helper keeps the current
 * channel info, the remote user id and two SophonSurfaceView targets. The view setters only store
 * views; startPreview, updateDisplay and setFloatWindow bind the stored views to the engine. The
 * expected order is to set the views, join, publish, then call updateDisplay when a remote user
 * appears. leaveChannel destroys the engine and drops the singleton, so the next getInstance
 * builds a fresh helper and engine.
 */
package com.norvidor.libraryrtc.utils

import android.graphics.PixelFormat
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import org.webrtc.sdk.SophonSurfaceView

class AliRtcEngineHelper {
    companion object {
        private var mInstance: AliRtcEngineHelper? = null

        /**
         * 单例模式，私有构造方法
         */
        fun getInstance(): AliRtcEngineHelper {
            // Checks twice so that only the first caller inside the lock creates the helper; later
            // calls return the stored one until leaveChannel clears it.
            if (mInstance == null) {
                synchronized(Companion::class.java) {
                    if (mInstance == null) {
                        mInstance = AliRtcEngineHelper()
                    }
                }
            }
            return mInstance!!
        }

        /** The same single helper as getInstance(), read as a property from Kotlin. */
        @get:JvmName("instanceValue")
        val instance: AliRtcEngineHelper
            get() = getInstance()

    }


    /**
     * 频道信息
     */
    private var mChannelInfo: ChannelInfo? = null

    /**
     * 视频接收端PREVIEW
     */
    private var mSfRemoteView: SophonSurfaceView? = null

    /**
     * 自己PREVIEW
     */
    private var mSfSelfieView: SophonSurfaceView? = null

    /**
     * UID
     */
    private var mUID: String? = null

    /**
     * WebRtc引擎
     */
    private var mAliRtcEngine: AliRtcEngine

    /**
     * Runs once per helper: it sets the compatible mode before the engine is fetched for the
     * application, then routes audio to the speakerphone.
     */
    private constructor() {
        AliRtcEngine.setH5CompatibleMode(1)
        mAliRtcEngine = AliRtcEngine.getInstance(RtcEngine.getInstance().application)
        mAliRtcEngine.enableSpeakerphone(true)
    }

    /**
     * 手动注销单例
     */
    @Synchronized
    fun leaveChannel() {
        // Leaves the channel before clearing the stored state and destroying the engine;
        // afterwards callers get a new helper, and with it a new engine, from getInstance.
        mAliRtcEngine.leaveChannel()
        mUID = null
        mSfRemoteView = null
        mSfSelfieView = null
        mChannelInfo = null
        AliRtcEngine.getInstance(RtcEngine.getInstance().application).destroy()
        mInstance?.also {
            mInstance = null
        }
    }

    /**
     * 设置对讲模式
     */
    @Synchronized
    fun setAudioOrVideo(isAudio: Boolean) {
        // Audio mode stops publishing the camera and turns audio-only on; video mode turns both
        // back.
        if (isAudio) {
            mAliRtcEngine.configLocalCameraPublish(false)
            mAliRtcEngine.setAudioOnlyMode(true)
        } else {
            mAliRtcEngine.configLocalCameraPublish(true)
            mAliRtcEngine.setAudioOnlyMode(false)
        }
    }

    /**
     * 设置SophonSurfaceView
     */
    @Synchronized
    fun setSelfieView(sophonSurfaceView: SophonSurfaceView) {
        mSfSelfieView = sophonSurfaceView
    }

    /**
     * 设置远程SophonSurfaceView
     */
    @Synchronized
    fun setRemoteView(sophonSurfaceView: SophonSurfaceView) {
        mSfRemoteView = sophonSurfaceView
    }

    /**
     * 交换View
     */
    @Synchronized
    fun switchBothView(smallView: SophonSurfaceView?, bigView: SophonSurfaceView?) {
        // Only swaps the stored targets; nothing is redrawn until startPreview, updateDisplay or
        // setFloatWindow binds them again.
        mSfSelfieView = smallView
        mSfRemoteView = bigView
    }

    /**
     * 设置SophonSurfaceView
     */
    @Synchronized
    fun setFloatWindow() {
        // Rebinds the current remote view to the camera track of the uid recorded by
        // updateDisplay; before any updateDisplay the canvas is built but never applied.
        val canvas1 = AliRtcEngine.AliVideoCanvas()
        mSfRemoteView?.holder?.setFormat(PixelFormat.TRANSPARENT)
        canvas1.view = mSfRemoteView
        canvas1.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        mUID?.let {
            setRemoteViewConfig(canvas1, it, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        }
    }

    /**
     * 开启预览
     */
    @Synchronized
    fun startPreview() {
        // The surface format is set to transparent before the view is attached; if no selfie view
        // is stored, the canvas is given a null view.
        mSfSelfieView?.holder?.setFormat(PixelFormat.TRANSPARENT)
        //设置本地预览视频
        val localSurfaceView = AliRtcEngine.AliVideoCanvas()
        localSurfaceView.view = mSfSelfieView
        localSurfaceView.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        mAliRtcEngine.setLocalViewConfig(localSurfaceView, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        //开启预览
        mAliRtcEngine.startPreview()
    }

    /**
     * 停止预览
     */
    fun stopPreview() {
        mAliRtcEngine.stopPreview()
    }

    /**
     * 设置多模式显示远程画面
     */
    @Synchronized
    fun updateDisplay(uid: String, vt: AliRtcEngine.AliRtcVideoTrack, at: AliRtcEngine.AliRtcAudioTrack) {
        // The uid is stored even when the track matches no branch, so setFloatWindow and mute use
        // the latest remote user.
        mUID = uid
        when (vt) {
            // 仅有相机流，显示相机流
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera -> {
                // Each branch builds a fresh canvas over the current remote view and binds it to
                // that uid and track.
                val canvas1 = AliRtcEngine.AliVideoCanvas()
                mSfRemoteView?.holder?.setFormat(PixelFormat.TRANSPARENT)
                canvas1.view = mSfRemoteView
                canvas1.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(canvas1, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
            // 仅有共享流，显示共享流
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen -> {
                val canvas1 = AliRtcEngine.AliVideoCanvas()
                mSfRemoteView?.holder?.setFormat(PixelFormat.TRANSPARENT)
                canvas1.view = mSfRemoteView
                canvas1.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(canvas1, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            // 即有相机流，也有共享流
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth -> {
                val canvas2 = AliRtcEngine.AliVideoCanvas()
                mSfRemoteView?.holder?.setFormat(PixelFormat.TRANSPARENT)
                canvas2.view = mSfRemoteView
                canvas2.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(canvas2, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen)

                val canvas1 = AliRtcEngine.AliVideoCanvas()
                mSfRemoteView?.holder?.setFormat(PixelFormat.TRANSPARENT)
                canvas1.view = mSfRemoteView
                canvas1.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(canvas1, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            // 其他情况不处理
            else -> {
            }
        }
    }

    /**
     * 加入房间
     */
    fun joinChannel(aliRtcAuthInfo: AliRtcAuthInfo, username: String, channelInfo: ChannelInfo) {
        // Stored before joining so getAuthInfo can return it while the call runs; leaveChannel
        // clears it.
        mChannelInfo = channelInfo
        // 身份鉴权
        mAliRtcEngine.joinChannel(aliRtcAuthInfo, username)
    }

    /**
     * 开始广播
     */
    fun publish() {
        mAliRtcEngine.publish()
    }

    /**
     * 是否静音用户。
     */
    fun mute(mute: Boolean) {
        // Applies the same flag to the local mic and to playback of the remote user last passed to
        // updateDisplay.
        mAliRtcEngine.muteLocalMic(mute)
        mAliRtcEngine.muteRemoteAudioPlaying(mUID, mute)
    }

    /**
     * 设置view配置
     */
    @Synchronized
    fun setRemoteViewConfig(canvas: AliRtcEngine.AliVideoCanvas, uid: String, aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack) {
        mAliRtcEngine.setRemoteViewConfig(canvas, uid, aliRtcVideoTrack)
    }

    /**
     * 松开小屏幕
     */
    fun minimize() {
        // 如果不是音频 - 隐藏小画面
        if (!mAliRtcEngine.isAudioOnly) {
            // In video mode the selfie view is dropped, so a later startPreview attaches no local
            // view; in audio-only mode it is kept.
            mSfSelfieView = null
        }
    }

    /**
     * 切换摄像头
     */
    @Synchronized
    fun switchCamera() {
        mAliRtcEngine.switchCamera()
    }

    /**
     * RtcEngine事件监听。
     */
    @Synchronized
    fun setRtcEngineEventListener(alirtcengineeventlistener: AliRtcEngineEventListener) {
        mAliRtcEngine.setRtcEngineEventListener(alirtcengineeventlistener)
    }

    /**
     * RtcEngine 通知回调。
     */
    @Synchronized
    fun setRtcEngineNotify(notify: AliRtcEngineNotify?) {
        mAliRtcEngine.setRtcEngineNotify(notify)
    }

    /**
     * 设置发送多流。
     */
    @Synchronized
    fun configLocalSimulcast(enable: Boolean, vt: AliRtcEngine.AliRtcVideoTrack) {
        mAliRtcEngine.configLocalSimulcast(enable, vt)
    }

    /**
     * 是否为音频模式
     */
    fun isAudio(): Boolean {
        // Reads the engine's own audio-only flag, which setAudioOrVideo sets.
        return mAliRtcEngine.isAudioOnly
    }

    fun getAuthInfo(): ChannelInfo? {
        // Null before joinChannel and after leaveChannel.
        return mChannelInfo
    }
}
