// Stand-in for UltimateBarX (com.zackratos.ultimatebarx): applies a BarConfig to an activity's window
// and remembers it per activity.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Map;
import java.util.WeakHashMap;

public final class StatusBars {

    private static final Map<Activity, BarConfig> CONFIGS = new WeakHashMap<>();

    private StatusBars() {}

    /** A copy of the activity's current settings, to be changed and applied. */
    public static BarConfig configOf(Activity activity) {
        BarConfig config = CONFIGS.get(activity);
        return config != null ? config.copy() : new BarConfig();
    }

    public static void apply(Activity activity, BarConfig config) {
        CONFIGS.put(activity, config.copy());
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        WindowCompat.setDecorFitsSystemWindows(window, config.getFitWindow());
        boolean lightIconsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        int color = config.getColor();
        if (config.getColorRes() != 0) {
            color = ContextCompat.getColor(activity, config.getColorRes());
        } else if (config.getDrawableRes() != 0) {
            // Here the drawable becomes the background of the whole content view and the bar is
            // left transparent, rather than filling only the status bar area as in the library.
            Drawable drawable = ContextCompat.getDrawable(activity, config.getDrawableRes());
            color = Color.TRANSPARENT;
            View content = decor.findViewById(android.R.id.content);
            if (content != null && drawable != null) {
                content.setBackground(drawable);
            }
        }
        if (config.getLight() && !lightIconsSupported) {
            color = config.getLvlColor();
        }
        window.setStatusBarColor(color);
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(config.getLight());
    }
}
