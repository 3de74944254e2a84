// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): the engine. There is no media stack behind it: nothing is captured, sent or received and no
// callback is ever made; it only keeps the settings it is given.
package com.alivc.rtc;

import android.content.Context;
import android.view.View;

public class AliRtcEngine {

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo,
        AliRtcVideoTrackCamera,
        AliRtcVideoTrackScreen,
        AliRtcVideoTrackBoth
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo,
        AliRtcAudioTrackMic
    }

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto,
        AliRtcRenderModeStretch,
        AliRtcRenderModeFill,
        AliRtcRenderModeCrop
    }

    public static class AliVideoCanvas {
        public View view;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    private static AliRtcEngine sInstance;

    private boolean audioOnly;

    private AliRtcEngine() {}

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AliRtcEngine();
        }
        return sInstance;
    }

    public static void setH5CompatibleMode(int mode) {}

    /**
     * The listener is not kept, so onJoinChannelResult and the other results never arrive even
     * though joinChannel and publish return 0; the real SDK delivers those outcomes through this
     * listener.
     */
    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {}

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {}

    public int setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
        return 0;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public int configLocalCameraPublish(boolean enable) { return 0; }

    public int configLocalSimulcast(boolean enable, AliRtcVideoTrack track) { return 0; }

    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) { return 0; }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) { return 0; }

    public int startPreview() { return 0; }

    public int stopPreview() { return 0; }

    public int joinChannel(AliRtcAuthInfo authInfo, String userName) { return 0; }

    public int leaveChannel() { return 0; }

    public int publish() { return 0; }

    public int muteLocalMic(boolean mute) { return 0; }

    public int muteRemoteAudioPlaying(String uid, boolean mute) { return 0; }

    public int enableSpeakerphone(boolean enable) { return 0; }

    public int switchCamera() { return 0; }

    public void destroy() {
        synchronized (AliRtcEngine.class) {
            sInstance = null;
        }
    }
}
