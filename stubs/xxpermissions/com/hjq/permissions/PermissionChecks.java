// Stand-in for the XXPermissions library (com.hjq.permissions): the per-permission checks, made with
// Android's own APIs and adjusted to the running SDK level.
package com.hjq.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

final class PermissionChecks {

    private PermissionChecks() {}

    static boolean isSpecial(String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
            case Permission.REQUEST_INSTALL_PACKAGES:
            case Permission.SYSTEM_ALERT_WINDOW:
            case Permission.WRITE_SETTINGS:
            case Permission.NOTIFICATION_SERVICE:
                return true;
            default:
                return false;
        }
    }

    /** Whether this permission is granted on a settings page on the running SDK. */
    static boolean isSettingsPage(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }
        if (Permission.POST_NOTIFICATIONS.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
        }
        return isSpecial(permission);
    }

    static boolean isGranted(Context context, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (sdk >= Build.VERSION_CODES.R) {
                    // The app-op as Environment.isExternalStorageManager() reads it, less that method's look-up of the
                    // external storage root, which throws where the device has none.
                    int mode = context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName());
                    return mode == AppOpsManager.MODE_DEFAULT ? checked(context, permission) : mode == AppOpsManager.MODE_ALLOWED;
                }
                return checked(context, Permission.READ_EXTERNAL_STORAGE)
                        && checked(context, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return sdk < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.POST_NOTIFICATIONS:
                if (sdk < Build.VERSION_CODES.TIRAMISU) {
                    return NotificationManagerCompat.from(context).areNotificationsEnabled();
                }
                break;
            case Permission.BLUETOOTH_SCAN:
            case Permission.BLUETOOTH_CONNECT:
            case Permission.BLUETOOTH_ADVERTISE:
                if (sdk < Build.VERSION_CODES.S) {
                    return true;
                }
                break;
            case Permission.ACCESS_BACKGROUND_LOCATION:
                if (sdk < Build.VERSION_CODES.Q) {
                    return checked(context, Permission.ACCESS_FINE_LOCATION);
                }
                break;
            case Permission.READ_MEDIA_IMAGES:
                if (sdk < Build.VERSION_CODES.TIRAMISU) {
                    return checked(context, Permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case Permission.ACCESS_MEDIA_LOCATION:
                if (sdk < Build.VERSION_CODES.Q) {
                    return checked(context, Permission.READ_EXTERNAL_STORAGE);
                }
                break;
            case Permission.BODY_SENSORS_BACKGROUND:
                if (sdk < Build.VERSION_CODES.TIRAMISU) {
                    return checked(context, Permission.BODY_SENSORS);
                }
                break;
            default:
                break;
        }
        return checked(context, permission);
    }

    /** The runtime permissions to put in the system dialog for these not-yet-granted ones. */
    static List<String> runtimeRequest(Context context, List<String> permissions) {
        List<String> request = new ArrayList<>();
        int sdk = Build.VERSION.SDK_INT;
        for (String permission : permissions) {
            if (isSettingsPage(permission) || isGranted(context, permission)) {
                continue;
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                addOnce(request, Permission.READ_EXTERNAL_STORAGE);
                addOnce(request, Permission.WRITE_EXTERNAL_STORAGE);
            } else if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission) && sdk < Build.VERSION_CODES.Q) {
                addOnce(request, Permission.ACCESS_FINE_LOCATION);
            } else if (Permission.READ_MEDIA_IMAGES.equals(permission) && sdk < Build.VERSION_CODES.TIRAMISU) {
                addOnce(request, Permission.READ_EXTERNAL_STORAGE);
            } else if (Permission.ACCESS_MEDIA_LOCATION.equals(permission) && sdk < Build.VERSION_CODES.Q) {
                addOnce(request, Permission.READ_EXTERNAL_STORAGE);
            } else if (Permission.BODY_SENSORS_BACKGROUND.equals(permission) && sdk < Build.VERSION_CODES.TIRAMISU) {
                addOnce(request, Permission.BODY_SENSORS);
            } else {
                addOnce(request, permission);
            }
        }
        return request;
    }

    /** The system settings page where the user grants this permission. */
    static Intent settingsIntent(Context context, String permission) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
                break;
            case Permission.REQUEST_INSTALL_PACKAGES:
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                break;
            case Permission.SYSTEM_ALERT_WINDOW:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
                break;
            case Permission.WRITE_SETTINGS:
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
                break;
            case Permission.NOTIFICATION_SERVICE:
            case Permission.POST_NOTIFICATIONS:
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                break;
            default:
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                break;
        }
        return intent;
    }

    private static boolean checked(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void addOnce(List<String> list, String permission) {
        if (!list.contains(permission)) {
            list.add(permission);
        }
    }
}
