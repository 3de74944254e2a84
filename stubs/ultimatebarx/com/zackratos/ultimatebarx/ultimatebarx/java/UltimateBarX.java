// Stand-in for UltimateBarX (com.zackratos.ultimatebarx): the Java builder for the status bar.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;
import com.zackratos.ultimatebarx.ultimatebarx.bean.StatusBars;

/**
 * Of the library's builder options, only color and lvlColor are offered here.
 */
public final class UltimateBarX {

    private final Activity mActivity;
    private final BarConfig mConfig;

    private UltimateBarX(Activity activity) {
        mActivity = activity;
        mConfig = StatusBars.configOf(activity);
    }

    public static UltimateBarX getStatusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX color(int color) {
        mConfig.setColor(color);
        return this;
    }

    public UltimateBarX lvlColor(int lvlColor) {
        mConfig.setLvlColor(lvlColor);
        return this;
    }

    public void apply() {
        StatusBars.apply(mActivity, mConfig);
    }
}
