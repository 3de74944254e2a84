// Stand-in for the Piwik SDK (org.piwik.sdk): hands out trackers that send nothing.
package org.piwik.sdk;

import android.content.Context;

public final class Piwik {

    private static final Piwik INSTANCE = new Piwik();

    private Piwik() {}

    public static Piwik getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(String trackerUrl, int siteId) {
        return new Tracker();
    }
}
