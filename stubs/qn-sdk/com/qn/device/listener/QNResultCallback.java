// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the result of an SDK call.
package com.qn.device.listener;

public interface QNResultCallback {
    void onResult(int code, String msg);
}
