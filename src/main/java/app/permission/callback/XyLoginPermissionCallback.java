/*
 * Adapts the permission library's result callback to XyLoginActivity: granted permissions and the
 * all-granted flag go to the activity's static launchCaptureIfGranted, and a denial hands this
 * callback, whose public field exposes the activity, to PermissionDenialHandler.
 */
package app.permission.callback;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.xingye.activity.XyLoginActivity;

import java.util.List;

import permission.PermissionDenialHandler;

public final class XyLoginPermissionCallback implements OnPermissionCallback {

    public final XyLoginActivity activity;

    public XyLoginPermissionCallback(XyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        XyLoginActivity.launchCaptureIfGranted(activity, permissions, allGranted);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        PermissionDenialHandler.handleDenied(this, permissions, doNotAskAgain);
    }
}
