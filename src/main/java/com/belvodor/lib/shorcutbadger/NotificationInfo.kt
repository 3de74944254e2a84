package com.belvodor.lib.shorcutbadger

import android.content.Intent

/**
 * What the badge notification shows: the app name as title, [notificationDesc] as text (a %d
 * placeholder takes the count), [smallIcon], and [intent] to open on a tap.
 */
class NotificationInfo {
    var appName: String? = null
    var notificationDesc: String? = null
    var smallIcon: Int = 0
    var intent: Intent? = null
}
