// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): forwards the SDK's log to the app.
package com.qingniu.qnble.utils;

import com.qn.device.listener.QNLogListener;

public final class QNExternalLogManager {
    private static final QNExternalLogManager INSTANCE = new QNExternalLogManager();

    private QNExternalLogManager() {}

    public static QNExternalLogManager getInstance() {
        return INSTANCE;
    }

    public void setQnExternalLogListener(QNLogListener listener) {}
}
