// Stand-in for the Alibaba Cloud RTC SDK (com.alivc.rtc / org.webrtc): what a client presents to join a channel.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appid;
    public String nonce;
    public String token;
    public String userId;
    public long timestamp;
    public String conferenceId;
    public String[] gslb;
}
