/*
 * Permission-request callback bound to a Context. A grant shows a toast through ActivityUtils with
 * the granted list and the library's boolean flag, while a denial is passed, together with this
 * callback, to the shared PermissionDenialHandler.
 */
package app.permission.context;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.doctor.ActivityUtils;

import java.util.List;

import permissionsupport.PermissionDenialHandler;

public final class ContextPermissionCallback implements OnPermissionCallback {
    public final Context context;

    public ContextPermissionCallback(Context context) {
        this.context = context;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(java.util.List list, boolean z) {
        ActivityUtils.showPermissionGrantedToast(context, list, z);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(List<String> list, boolean z) {
        PermissionDenialHandler.handleDenied(this, list, z);
    }
}
