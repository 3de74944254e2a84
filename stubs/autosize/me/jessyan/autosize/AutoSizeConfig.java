// Stand-in for AndroidAutoSize (me.jessyan.autosize): holds the settings the app gives it. The app declares
// no design size, so no screen is rescaled.
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static volatile AutoSizeConfig sInstance;

    private boolean mExcludeFontScale;

    private AutoSizeConfig() {}

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /** Whether the system font scale is left out when text sizes are adapted. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }
}
