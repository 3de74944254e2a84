// Stand-in for the Piwik SDK (org.piwik.sdk): builds tracking events that are never sent.
package org.piwik.sdk;


public class TrackHelper {

    private TrackHelper() {}

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Download download() {
        return new Download();
    }

    public static class Download {
        public void with(Tracker tracker) {
        }
    }
}
