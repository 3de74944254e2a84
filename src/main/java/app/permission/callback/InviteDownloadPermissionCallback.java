/*
 * Adapts the permission library's result callback to InviteDownloadAppActivity. A grant, whether
 * full or partial, is forwarded with the held activity to the activity's static save-permission
 * handler, and a denial is passed to PermissionDenialHandler together with this callback.
 */
package app.permission.callback;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.xingye.activity.InviteDownloadAppActivity;

import java.util.List;

import permission.PermissionDenialHandler;

public final class InviteDownloadPermissionCallback implements OnPermissionCallback {

    public final InviteDownloadAppActivity activity;

    public InviteDownloadPermissionCallback(InviteDownloadAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        InviteDownloadAppActivity.handleSavePermissionResult(activity, permissions, allGranted);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        PermissionDenialHandler.handleDenied(this, permissions, doNotAskAgain);
    }
}
