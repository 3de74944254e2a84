// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): result codes of SDK calls.
package com.qn.device.constant;

/**
 * Pairs each result with a code, 0 for success and 1001 through 1026 for errors, and a Chinese
 * message that getMsg returns unchanged.
 */
public enum CheckStatus {
    OK(0, "成功"),
    ERROR_ILLEGAL_ARGUMENT(1001, "参数不合法"),
    ERROR_NOT_INIT_SDK(1002, "SDK未初始化"),
    ERROR_INVALIDATE_APP_ID(1003, "appId不合法"),
    ERROR_PACKAGE_NAME(1004, "包名不合法"),
    ERROR_INIT_FILE(1005, "初始化文件不合法"),
    ERROR_FIRST_DATA_FILE_URI(1006, "初始化文件地址错误"),
    ERROR_BLUETOOTH_UNSUPPORTED(1007, "不支持蓝牙BLE"),
    ERROR_BLUETOOTH_CLOSED(1008, "蓝牙未开启"),
    ERROR_LOCATION_PERMISSION(1009, "没有定位权限"),
    ERROR_DEVICE_TYPE(1010, "设备类型不支持"),
    ERROR_MISS_DATA_LISTENER(1011, "没有设置数据监听"),
    ERROR_MISS_DISCOVERY_LISTENER(1012, "没有设置扫描监听"),
    ERROR_USER_GENDER(1013, "用户性别不合法"),
    ERROR_USER_ID_EMPTY(1014, "用户id为空"),
    ERROR_USER_BIRTHDAY(1015, "用户生日不合法"),
    ERROR_USER_ATHLETE_TYPE(1016, "用户运动员类型不合法"),
    ERROR_USER_SHAPE_GOAL_TYPE(1017, "用户体型或目标不合法"),
    ERROR_USER_INDEX(1018, "用户序号不合法"),
    ERROR_USER_SECRET(1019, "用户密钥不合法"),
    ERROR_WSP_USER_INDEX(1020, "用户序号不合法"),
    ERROR_WSP_USER_SECRET(1021, "用户密钥不合法"),
    ERROR_WIFI_PARAMS(1022, "WiFi参数不合法"),
    ERROR_REGISTER_DEVICE(1023, "设备注册失败"),
    INVALIDATE_HMAC(1024, "hmac不合法"),
    DATA_VALIDATION_FAILED(1025, "数据校验失败"),
    SHOULD_ENABLE_RES_ENCRYPT(1026, "需要开启电阻加密");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
