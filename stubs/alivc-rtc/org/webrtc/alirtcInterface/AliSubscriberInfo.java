// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): a subscriber of a stream.
package org.webrtc.alirtcInterface;

public class AliSubscriberInfo {
}
