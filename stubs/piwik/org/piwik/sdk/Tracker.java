// Stand-in for the Piwik SDK (org.piwik.sdk): a tracker that sends nothing.
package org.piwik.sdk;

public class Tracker {
    Tracker() {}
}
