/*
 * Opens the phone dialer with a number and tells whether the device matches one maker and model
 * prefix.
 */
package com.welveto.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Phone calls and device checks.
 */
public class PhoneUtils {

    /** Opens the dialer with the number; the user places the call. */
    public static void callDial(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app to handle ACTION_DIAL, the failure is logged instead of reaching the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.e("PhoneUtils", "no dialer: " + e);
        }
    }

    public static boolean isSamsungNote3() {
        // The maker is compared ignoring case and the model by its upper-cased prefix, so every
        // variant of that model series matches.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER)
                && Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("SM-N900");
    }
}
