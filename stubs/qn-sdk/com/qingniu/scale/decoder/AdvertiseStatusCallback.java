// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the outcome of starting an advertisement.
package com.qingniu.scale.decoder;

public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
