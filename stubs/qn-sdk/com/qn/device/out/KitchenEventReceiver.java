// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives scale broadcasts; no scale sends any.
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.qn.device.listener.QNBleKitchenDataListener;

public class KitchenEventReceiver extends BroadcastReceiver {
    public KitchenEventReceiver(QNBleKitchenDataListener listener) {}

    public void setDevice(QNBleKitchenDevice device) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
