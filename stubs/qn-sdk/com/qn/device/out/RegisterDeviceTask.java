// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): registers a Wi-Fi scale with the vendor's server. The server cannot be reached, so
// registration is always refused.
package com.qn.device.out;

import android.os.AsyncTask;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import java.util.List;

public class RegisterDeviceTask extends AsyncTask<String, Void, Boolean> {
    private final QNResultCallback callback;

    public RegisterDeviceTask(Object api, QNResultCallback callback, List<String> registeredMacs) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return false;
    }

    @Override
    protected void onPostExecute(Boolean registered) {
        if (callback != null) {
            CheckStatus status = CheckStatus.ERROR_REGISTER_DEVICE;
            callback.onResult(status.getCode(), status.getMsg());
        }
    }
}
