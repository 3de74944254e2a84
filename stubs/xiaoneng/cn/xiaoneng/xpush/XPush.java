// Stand-in for the Xiaoneng (Ntalker) customer-service SDK (cn.xiaoneng): its push settings; no push arrives.
package cn.xiaoneng.xpush;

import android.content.Context;

public final class XPush {

    private XPush() {}

    public static void setNotificationClickToActivity(Context context, Class<?> activity) {
    }

    public static void setNotificationShowIconId(Context context, int largeIconId, int smallIconId) {
    }
}
