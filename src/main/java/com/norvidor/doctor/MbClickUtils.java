/*
 * Wraps the analytics agent's event calls. A click is sent as its own event id, and a shown page
 * is sent as a "page_show" event carrying the page name. A shown screen is only written to the
 * debug log.
 */
package com.norvidor.doctor;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.welveto.utils.LOG;

/**
 * Counts clicks and shown pages with the app's analytics.
 */
public class MbClickUtils {

    private static final String TAG = "MbClickUtils";

    /**
     * Any Throwable from the agent is logged under TAG and swallowed, so counting never breaks the
     * caller.
     */
    public static void onClickEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Throwable e) {
            LOG.e(TAG, "click event not counted: " + e);
        }
    }

    public static void onPageShow(Context context, String pageName) {
        try {
            MobclickAgent.onEvent(context, "page_show", pageName);
        } catch (Throwable e) {
            LOG.e(TAG, "page not counted: " + e);
        }
    }

    /**
     * A null screen logs an empty name.
     */
    public static void onScreenShow(Class<?> screen, String title) {
        LOG.d(TAG, "screen " + (screen == null ? "" : screen.getSimpleName()) + " " + title);
    }
}
