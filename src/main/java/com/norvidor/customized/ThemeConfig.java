package com.norvidor.customized;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.xingye.R;

/**
 * Colours and backgrounds of the app's theme.
 */
public class ThemeConfig {

    public static int getTitleBarColor() {
        return ContextCompat.getColor(MainAppLike.getContext(), R.color.title_bar);
    }

    /** Title bar colour of the screens with the old title bar layout. */
    public static int getOldTitleBarColor() {
        return getTitleBarColor();
    }

    /** A rounded white search box. */
    public static Drawable getSearchBoxDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setCornerRadius(MainAppLike.getContext().getResources().getDisplayMetrics().density * 16);
        return drawable;
    }

    public static void setBackGroundDrawable(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
