// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): receives tape measure broadcasts; none arrive.
package sdk.core.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.out.QNBleRulerDevice;

public class RulerReceiver extends BroadcastReceiver {
    private QNBleRulerDevice device;

    public void setListener(QNBleRulerListener listener) {}

    public void register(Context context) {}

    public QNBleRulerDevice getDevice() {
        return device;
    }

    public void setDevice(QNBleRulerDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {}
}
