// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): what other participants of the channel do.
package com.alivc.rtc;

import org.webrtc.alirtcInterface.AliParticipantInfo;
import org.webrtc.alirtcInterface.AliSubscriberInfo;

/**
 * Nothing in this stub calls these, as the engine drops the object; the real SDK sends remote-user
 * events here.
 */
public abstract class AliRtcEngineNotify {
    public void onRemoteUserOnLineNotify(String uid) {}

    public void onRemoteUserOffLineNotify(String uid) {}

    public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {}

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {}

    public void onSubscribeChangedNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                         AliRtcEngine.AliRtcVideoTrack videoTrack) {}

    public void onParticipantSubscribeNotify(AliSubscriberInfo[] subscriberInfos, int count) {}

    public void onParticipantUnsubscribeNotify(AliParticipantInfo[] participantInfos, int count) {}

    public void onFirstFramereceived(String uid, String streamLabel, String trackLabel, int timeCost) {}

    public void onBye(int code) {}
}
