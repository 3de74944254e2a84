/*
 * Share content categories, each carrying a fixed lowercase string that getType returns.
 */
package com.norvidor.doctor.common;

/**
 * 社会化分享的数据类型
 */
public enum ShareDataType {
    SPORT("sport"), DOCTOR("doctor"), HEALTH_INFO("news"), INVITED_DOWNLOAD("app"),
    RETAIL_SHOP("retailshop"), PREGANCY("pregnancy"), DRUGS("drug"), MEDAL("medal_share"), OTHER("other");

    private String mShareDateType;

    ShareDataType(String type) {
        this.mShareDateType = type;
    }

    public String getType() {
        return mShareDateType;
    }
}
