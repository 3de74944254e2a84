// Stand-in for ShareSDK (cn.sharesdk): the WechatMoments share target's name.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {}
}
