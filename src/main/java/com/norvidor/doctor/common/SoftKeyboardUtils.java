/*
 * Hides the on-screen keyboard using the window token of the focused view, or of the window's
 * decor view when nothing has focus.
 */
package com.norvidor.doctor.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the system input method.
 */
public class SoftKeyboardUtils {

    private SoftKeyboardUtils() {
    }

    public static void hideSystemSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // Views in the same window share its token, so the decor view works when no view is
            // focused.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
