/*
 * Permission-request callback for the fitness coach activity that keeps the activity, a tag string
 * and a bridge Callback so the grant result can be routed back. A grant goes to
 * FitnessCoachActivity.handleGranted with all three plus the permission list and flag, and a
 * denial goes with this callback to the shared PermissionDenialHandler.
 */
package app.permission.fitness;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.doctor.activity.FitnessCoachActivity;
import com.norvidor.doctor.jsbridge.Callback;

import java.util.List;

import permissionsupport.PermissionDenialHandler;

public final class FitnessPermissionCallback implements OnPermissionCallback {
    public final FitnessCoachActivity activity;
    public final Callback callback;
    public final String tag;

    public FitnessPermissionCallback(FitnessCoachActivity fitnessCoachActivity, String str, Callback callback) {
        this.activity = fitnessCoachActivity;
        this.tag = str;
        this.callback = callback;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(java.util.List list, boolean z) {
        FitnessCoachActivity.handleGranted(activity, tag, callback, list, z);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(List<String> list, boolean z) {
        PermissionDenialHandler.handleDenied(this, list, z);
    }
}
