// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives the SDK's log lines.
package com.qn.device.listener;

public interface QNLogListener {
    void onLog(String log);
}
