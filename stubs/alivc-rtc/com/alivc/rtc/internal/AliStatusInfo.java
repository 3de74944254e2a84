// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): the status of one user in a call.
package com.alivc.rtc.internal;

public class AliStatusInfo {
    public String user_id;
}
