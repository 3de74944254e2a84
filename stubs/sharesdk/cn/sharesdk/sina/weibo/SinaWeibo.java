// Stand-in for ShareSDK (cn.sharesdk): the SinaWeibo share target's name.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {}
}
