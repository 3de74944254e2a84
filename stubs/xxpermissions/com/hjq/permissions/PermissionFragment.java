// Stand-in for the XXPermissions library (com.hjq.permissions): asks Android for the permissions - the runtime
// dialog first, then one settings page per special permission - and reports the result through the
// interceptor. An androidx activity is asked through its ActivityResultRegistry; any other activity
// through this headless platform fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_RUNTIME = 0x3A51;
    private static final int REQUEST_SETTINGS = 0x3A52;
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    /** How a request reaches Android and comes back. */
    private interface Transport {
        void requestRuntime(String[] permissions);

        void openSettings(Intent intent);

        void close();
    }

    /** One request: runtime permissions, then the settings pages, then the report. */
    private static final class Flow {
        final Activity activity;
        final ArrayList<String> all;
        final IPermissionInterceptor interceptor;
        final OnPermissionCallback callback;
        final ArrayList<String> settingsQueue = new ArrayList<>();
        Transport transport;
        boolean runtimeAsked;
        boolean finished;

        Flow(Activity activity, ArrayList<String> all, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
            this.activity = activity;
            this.all = all;
            this.interceptor = interceptor;
            this.callback = callback;
        }

        void start() {
            for (String permission : all) {
                if (PermissionChecks.isSettingsPage(permission) && !PermissionChecks.isGranted(activity, permission)) {
                    settingsQueue.add(permission);
                }
            }
            List<String> runtime = PermissionChecks.runtimeRequest(activity, all);
            if (!runtime.isEmpty()) {
                runtimeAsked = true;
                transport.requestRuntime(runtime.toArray(new String[0]));
            } else {
                next();
            }
        }

        void next() {
            while (!settingsQueue.isEmpty()) {
                String permission = settingsQueue.remove(0);
                if (PermissionChecks.isGranted(activity, permission)) {
                    continue;
                }
                try {
                    transport.openSettings(PermissionChecks.settingsIntent(activity, permission));
                    return;
                } catch (ActivityNotFoundException ignored) {
                    // No settings page for it on this device: it stays denied.
                }
            }
            finish();
        }

        private void finish() {
            if (finished) {
                return;
            }
            finished = true;
            transport.close();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : all) {
                if (PermissionChecks.isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (runtimeAsked && !PermissionChecks.isSettingsPage(permission)
                            && !activity.shouldShowRequestPermissionRationale(permission)) {
                        doNotAskAgain = true;
                    }
                }
            }
            if (denied.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, all, granted, true, callback);
            } else {
                if (!granted.isEmpty()) {
                    interceptor.grantedPermissionRequest(activity, all, granted, false, callback);
                }
                interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
            }
            // skipRequest is always false here, even when every permission was already granted and
            // no dialog or settings page was shown; XXPermissions itself reports that case with
            // skipRequest true.
            interceptor.finishPermissionRequest(activity, all, false, callback);
        }
    }

    private Flow mFlow;
    private boolean mStarted;

    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        Flow flow = new Flow(activity, permissions, interceptor, callback);
        if (activity instanceof ComponentActivity) {
            ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
            String key = "com.hjq.permissions#" + NEXT_KEY.incrementAndGet();
            ActivityResultLauncher<String[]> runtime = registry.register(key + "/runtime",
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> flow.next());
            ActivityResultLauncher<Intent> settings = registry.register(key + "/settings",
                    new ActivityResultContracts.StartActivityForResult(), result -> flow.next());
            flow.transport = new Transport() {
                @Override public void requestRuntime(String[] permissions) { runtime.launch(permissions); }
                @Override public void openSettings(Intent intent) { settings.launch(intent); }
                @Override public void close() {
                    runtime.unregister();
                    settings.unregister();
                }
            };
            flow.start();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mFlow = flow;
        flow.transport = new Transport() {
            @Override public void requestRuntime(String[] permissions) { fragment.requestPermissions(permissions, REQUEST_RUNTIME); }
            @Override public void openSettings(Intent intent) { fragment.startActivityForResult(intent, REQUEST_SETTINGS); }
            @Override public void close() {
                if (fragment.isAdded()) {
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        };
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mStarted && mFlow != null) {
            mStarted = true;
            mFlow.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME && mFlow != null) {
            mFlow.next();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS && mFlow != null) {
            mFlow.next();
        }
    }
}
