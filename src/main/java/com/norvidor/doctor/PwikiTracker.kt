/*
 * Holds one lazily created analytics tracker per process, which callers read via getTracker.
 */
package com.norvidor.doctor

import android.app.Application

import com.orhanobut.logger.Logger

import java.net.MalformedURLException

import org.piwik.sdk.Piwik
import org.piwik.sdk.Tracker

object PwikiTracker {

    private var piwikTracker: Tracker? = null

    fun initPwikiTracker(app: Application) {
        // Repeat calls keep the existing tracker.
        if (piwikTracker != null) {
            return
        }
        try {
            piwikTracker = Piwik.getInstance(app).newTracker("https://piwik.example/piwik.php", 48)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            Logger.e("Test", "url is malformed")
        }

    }

    @JvmStatic
    fun getTracker(): Tracker? {
        return piwikTracker
    }

    @JvmStatic
    fun setPiwikTracker(piwikTracker: Tracker?) {
        // Overrides or clears (with null) the tracker.
        this.piwikTracker = piwikTracker
    }

}
