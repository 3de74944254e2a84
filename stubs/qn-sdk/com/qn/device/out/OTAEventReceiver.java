// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives scale broadcasts; no scale sends any.
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.qn.device.listener.QNBleOTAListener;

public class OTAEventReceiver extends BroadcastReceiver {
    public OTAEventReceiver(QNBleOTAListener listener) {}

    public void setDevice(QNBleDevice device) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
