// Stand-in for ShareSDK (cn.sharesdk): the QZone share target's name.
package cn.sharesdk.tencent.qzone;

public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {}
}
