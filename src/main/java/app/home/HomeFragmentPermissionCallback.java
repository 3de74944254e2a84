/*
 * Permission callback tied to one HomeFragment. When permission is granted, it passes the list and
 * flag unchanged to the fragment's static camera-permission result method. When permission is
 * denied, it hands itself, the list and the never-ask flag to the shared PermissionDenialHandler.
 */
package app.home;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.xingye.fragment.HomeFragment;

import java.util.List;

import app.permission.PermissionDenialHandler;

public final class HomeFragmentPermissionCallback implements OnPermissionCallback {

    public final HomeFragment fragment;

    public HomeFragmentPermissionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenialHandler.onDenied(this, permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean never) {
        HomeFragment.onCameraPermissionResult(fragment, permissions, never);
    }
}
