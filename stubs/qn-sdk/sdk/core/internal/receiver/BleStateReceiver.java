// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): reports Bluetooth state changes to a listener.
package sdk.core.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.qn.device.listener.QNBleStateListener;

public class BleStateReceiver extends BroadcastReceiver {
    public void setListener(QNBleStateListener listener) {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
