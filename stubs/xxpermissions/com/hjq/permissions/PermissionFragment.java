// Stand-in for the XXPermissions library (com.hjq.permissions): a headless fragment that asks Android for
// the permissions (runtime dialog, then one settings page per special permission) and reports the result
// through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_RUNTIME = 0x3A51;
    private static final int REQUEST_SETTINGS = 0x3A52;

    private ArrayList<String> mAllPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private final ArrayList<String> mSettingsQueue = new ArrayList<>();
    private boolean mStarted;
    private boolean mRuntimeAsked;

    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAllPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mAllPermissions == null || mInterceptor == null) {
            detach();
            return;
        }
        for (String permission : mAllPermissions) {
            if (PermissionChecks.isSettingsPage(permission) && !PermissionChecks.isGranted(getActivity(), permission)) {
                mSettingsQueue.add(permission);
            }
        }
        List<String> runtime = PermissionChecks.runtimeRequest(getActivity(), mAllPermissions);
        if (!runtime.isEmpty()) {
            mRuntimeAsked = true;
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        } else {
            nextSettingsPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            nextSettingsPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS) {
            nextSettingsPage();
        }
    }

    private void nextSettingsPage() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        while (!mSettingsQueue.isEmpty()) {
            String permission = mSettingsQueue.remove(0);
            if (PermissionChecks.isGranted(activity, permission)) {
                continue;
            }
            try {
                startActivityForResult(PermissionChecks.settingsIntent(activity, permission), REQUEST_SETTINGS);
                return;
            } catch (ActivityNotFoundException ignored) {
                // No settings page for it on this device: it stays denied.
            }
        }
        dispatchResult(activity);
    }

    private void dispatchResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mAllPermissions) {
            if (PermissionChecks.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (mRuntimeAsked && !PermissionChecks.isSettingsPage(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        IPermissionInterceptor interceptor = mInterceptor;
        OnPermissionCallback callback = mCallback;
        ArrayList<String> all = mAllPermissions;
        detach();
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, true, callback);
        } else {
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, all, granted, false, callback);
            }
            interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        }
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
