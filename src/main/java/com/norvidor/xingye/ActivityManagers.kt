package com.norvidor.xingye

import android.content.Context
import android.content.Intent
import com.norvidor.doctor.common.WebManager
import com.norvidor.xingye.activity.XyGuideSettingActivity
import com.norvidor.xingye.activity.XyLoginActivity
import com.norvidor.xingye.activity.XyMainActivity
import model.User
import norvidor.PreferenceUtils

/**
 * Where the app goes once a user is logged in.
 */
object ActivityManagers {

    /**
     * A user who has logged in fewer than two times, or has no real name yet, fills in the guide
     * first; everyone else opens the main screen, which gets [content] (a push message) as its
     * "content" extra. Without a user the login screen opens.
     */
    @JvmStatic
    fun goToNextActivity(context: Context, user: User?, content: String?) {
        val intent: Intent
        if (user == null) {
            intent = Intent(context, ConfigModule.getInstance().get("login") ?: XyLoginActivity::class.java)
            intent.putExtra("content", content)
        } else {
            WebManager.removeCookie(context)
            val loginCount = user.login_count
            val realName = user.real_name
            if (loginCount == null || loginCount < 2 || realName.isNullOrEmpty()) {
                intent = Intent(context, XyGuideSettingActivity::class.java)
            } else {
                PreferenceUtils.putBoolean(context, "old_version", false)
                intent = Intent(context, ConfigModule.getInstance().get("main") ?: XyMainActivity::class.java)
                intent.putExtra("content", content)
            }
        }
        context.startActivity(intent)
    }
}
