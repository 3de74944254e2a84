// Stand-in for AndroidAutoSize (me.jessyan.autosize): screen and status bar sizes read from the system.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {}

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Width and height of the area apps draw in, in pixels. */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }

    /** Width and height of the whole display, system bars included, in pixels. */
    @SuppressWarnings("deprecation")
    public static int[] getRawScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenSize(context);
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
