// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): results of the engine's channel operations.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result) {}

    public void onLeaveChannelResult(int result) {}

    public void onPublishResult(int result, String publishId) {}

    public void onUnpublishResult(int result) {}

    public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack videoTrack,
                                  AliRtcEngine.AliRtcAudioTrack audioTrack) {}

    public void onUnsubscribeResult(int result, String uid) {}

    public void onOccurError(int error) {}

    public void onOccurWarning(int warning) {}
}
