/*
 * Controls an activity's status bar and pads views so their content clears it. tintStatusBar and
 * immersiveStatusBar both turn off the translucent flag and let the window draw the bar
 * background. They then set its colour through blend, which can darken it toward black. The height
 * used for padding is cached in a static field, set by setHeight or read once from the platform
 * dimension resource, and shared by setPadding and setHeightAndPadding.
 */
package com.welveto.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar, or lays the screen under it, and makes room for it in title bars.
 */
public class SystemBarV2Helper {

    /**
     * Zero until setHeight or the first successful getHeight lookup; shared by all callers.
     */
    private static int sStatusBarHeight;

    /** The status bar height in pixels, set once at the app start. */
    public static void setHeight(int statusBarHeight) {
        sStatusBarHeight = statusBarHeight;
    }

    private static int getHeight(Context context) {
        // Falls back to the system dimension only while no height is known. If the lookup finds
        // nothing, the cache stays zero and the next call tries again.
        if (sStatusBarHeight <= 0 && context != null) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                sStatusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        return sStatusBarHeight;
    }

    public static void tintStatusBar(Activity activity, int color) {
        tintStatusBar(activity, color, 0f);
    }

    /** Colours the status bar; alpha from 0 (the colour as is) to 1 (black over it). */
    public static void tintStatusBar(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off for setStatusBarColor to take effect, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(color, alpha));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag exists from Android 6. A light colour gets dark icons; any
        // other colour clears the flag so the icons turn light again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLight(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Dark status bar text and icons, for a light status bar. */
    public static void setStatusBarDarkMode(Activity activity) {
        // This only sets the flag and never clears it; tintStatusBar with a dark colour clears it.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void immersiveStatusBar(Activity activity) {
        immersiveStatusBar(activity, 0f);
    }

    /** The screen lays out under a transparent status bar. */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(Color.TRANSPARENT, alpha));
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the bar and LAYOUT_STABLE keeps the insets
        // fixed as bars come and go. Views at the top then need setPadding or setHeightAndPadding.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Moves the view's content below the status bar. */
    public static void setPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        // Adds to the existing top padding, so calling this twice on one view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Grows the view by the status bar and moves its content below it. */
    public static void setHeightAndPadding(View view) {
        if (view != null) {
            setHeightAndPadding(view.getContext(), view);
        }
    }

    public static void setHeightAndPadding(Context context, View view) {
        if (view == null) {
            return;
        }
        int statusBar = getHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height grows. MATCH_PARENT and WRAP_CONTENT are negative and left
        // alone; a wrapping view still grows through the added padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int blend(int color, float alpha) {
        if (alpha <= 0f) {
            return color;
        }
        // a is the share of the colour kept. White with alpha 0.2 gives channels 255*0.8+0.5, so
        // 204, and alpha max(255, 51) = 255. Transparent with alpha 0.2 gives black at alpha 51.
        float a = 1 - Math.min(alpha, 1f);
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Math.max(Color.alpha(color), (int) (alpha * 255)), red, green, blue);
    }

    private static boolean isLight(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        // Weighted brightness, where above 0.7 counts as light: white gives 1.0, yellow
        // (255,255,0) gives 0.886 and mid grey 128 about 0.50. Colours under half opacity are
        // never light.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.7;
    }
}
