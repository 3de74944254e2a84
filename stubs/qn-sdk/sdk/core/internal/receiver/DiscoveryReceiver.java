// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives scan broadcasts; no scan runs, so none arrive.
package sdk.core.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;

public class DiscoveryReceiver extends BroadcastReceiver {
    public DiscoveryReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {}

    public void stopScan() {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
