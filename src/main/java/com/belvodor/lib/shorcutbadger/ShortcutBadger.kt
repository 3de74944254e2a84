package com.belvodor.lib.shorcutbadger

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Shows a count on the launcher icon. Launchers that read the badge broadcast get it directly;
 * the others show the number of a notification, so a count above zero also posts one notification
 * built from [NotificationInfo], and zero removes it.
 */
object ShortcutBadger {

    private const val CHANNEL_ID = "shortcut_badger"
    private const val NOTIFICATION_ID = 0x0BAD
    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    private var mContext: Context? = null
    private var mInfo: NotificationInfo? = null

    /**
     * The count last applied.
     */
    @JvmStatic
    var count: Int = 0
        private set

    @JvmStatic
    fun init(context: Context, info: NotificationInfo) {
        mContext = context.applicationContext
        mInfo = info
    }

    @JvmStatic
    fun applyCount(context: Context, badgeCount: Int): Boolean {
        val appContext = context.applicationContext
        mContext = appContext
        count = if (badgeCount < 0) 0 else badgeCount
        sendBadgeBroadcast(appContext, count)
        if (count == 0) {
            cancelNotification(appContext)
        } else {
            showNotification(appContext, count)
        }
        return true
    }

    @JvmStatic
    fun removeCount(context: Context): Boolean {
        return applyCount(context, 0)
    }

    /**
     * Removes the badge notification without changing the stored count.
     */
    @JvmStatic
    fun clearBadge() {
        mContext?.let { cancelNotification(it) }
    }

    private fun sendBadgeBroadcast(context: Context, badgeCount: Int) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
        intent.putExtra("badge_count", badgeCount)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launchIntent?.component?.className)
        context.sendBroadcast(intent)
    }

    private fun showNotification(context: Context, badgeCount: Int) {
        val info = mInfo ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, info.appName ?: CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
                    .apply { setShowBadge(true) }
            )
        }
        val desc = info.notificationDesc ?: ""
        val text = if (desc.contains("%d")) String.format(desc, badgeCount) else desc
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(info.smallIcon)
            .setContentTitle(info.appName)
            .setContentText(text)
            .setNumber(badgeCount)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setAutoCancel(true)
        info.intent?.let {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, it, flags))
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun cancelNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        manager.cancel(NOTIFICATION_ID)
    }
}
