// Stand-in for ShareSDK (cn.sharesdk): the Wechat share target's name.
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {}
}
