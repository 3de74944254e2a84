/*
 * Options for one share action, built by chaining the with methods, each of which sets one field
 * and returns the same instance. Copy and message entries are on by default and the family-circle
 * entry is off. The data type is OTHER and the listener is null until set.
 */
package com.norvidor.doctor.common;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享配置类<br>
 * 用来配置分享内容的相关信息，按需配置
 */
public class ShareConfig {
    private boolean showCopy = true; //默认显示复制功能
    private boolean showMsg = true; //默认显示发短信功能
    private boolean showFamilyCircle = false; //默认不显示家庭圈功能
    private PlatformActionListener listener;  // 第三方分享的事件处理
    private ShareDataType shareDataType = ShareDataType.OTHER; //默认分享出来的数据类型是OTHER，可自由配置

    public ShareConfig() {
        super();
    }

    public PlatformActionListener getListener() {
        return listener;
    }

    public ShareDataType getShareDataType() {
        return shareDataType;
    }

    public boolean isShowCopy() {
        return showCopy;
    }

    public boolean isShowFamilyCircle() {
        return showFamilyCircle;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public ShareConfig withListener(PlatformActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareConfig withShareDataType(ShareDataType shareDataType) {
        this.shareDataType = shareDataType;
        return this;
    }

    public ShareConfig withShowCopy(boolean showCopy) {
        this.showCopy = showCopy;
        return this;
    }

    public ShareConfig withShowFamilyCircle(boolean showFamilyCircle) {
        this.showFamilyCircle = showFamilyCircle;
        return this;
    }

    public ShareConfig withShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
        return this;
    }
}
