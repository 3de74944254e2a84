/*
 * Permission callback tied to one UpdateDefaultCoverActivity. When permission is granted, it
 * passes the permission list and flag unchanged to the activity's static gallery-picker method,
 * along with that activity. When permission is denied, it hands itself, the list and the never-ask
 * flag to the shared PermissionDenialHandler.
 */
package app.cover;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.doctor.activity.family.UpdateDefaultCoverActivity;

import java.util.List;

import app.permission.PermissionDenialHandler;

public final class CoverActivityPermissionCallback implements OnPermissionCallback {

    public final UpdateDefaultCoverActivity activity;

    public CoverActivityPermissionCallback(UpdateDefaultCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenialHandler.onDenied(this, permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean never) {
        UpdateDefaultCoverActivity.openGalleryPicker(activity, permissions, never);
    }
}
