// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): the SDK's entry point.
package cn.xiaoneng.uiapi;

import cn.xiaoneng.uicore.XNSDKUICore;

public final class Ntalker {

    private static final XNSDKUICore INSTANCE = new XNSDKUICore();

    private Ntalker() {}

    public static XNSDKUICore getBaseInstance() {
        return INSTANCE;
    }
}
