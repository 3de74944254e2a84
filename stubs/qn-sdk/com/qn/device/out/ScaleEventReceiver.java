// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives scale broadcasts for the data listener; no scale sends any.
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.qn.device.listener.QNScaleDataListener;

public class ScaleEventReceiver extends BroadcastReceiver {
    public ScaleEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {}

    public void setDevice(QNBleDevice device) {}

    public void setUser(QNUser user) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
