// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the area the body composition figures are computed for.
package com.qn.device.constant;

public enum QNAreaType {
    AreaTypeAsia(0),
    AreaTypeOther(1);

    private final int code;

    QNAreaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
