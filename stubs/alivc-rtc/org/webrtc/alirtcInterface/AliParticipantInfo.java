// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): a participant of a channel.
package org.webrtc.alirtcInterface;

public class AliParticipantInfo {
}
