package com.norvidor.xingye

import android.app.Activity

/**
 * App-wide settings that the library screens read: the activity classes registered under a name
 * ("login", "splash", "main"), the title bar colour, and which activities skip the login check.
 */
class ConfigModule private constructor() {

    /**
     * Answers true for an activity that must not be sent to the login screen.
     */
    fun interface CheckLoginListener {
        fun isIgnoreCheckLogin(activity: Activity): Boolean
    }

    private val mActivities = HashMap<String, Class<*>>()

    var titleBarColor: Int = 0
        private set

    var checkLoginListener: CheckLoginListener? = null
        private set

    fun put(name: String, clazz: Class<*>): ConfigModule {
        mActivities[name] = clazz
        return this
    }

    fun get(name: String): Class<*>? {
        return mActivities[name]
    }

    fun setTitleBarColor(color: Int): ConfigModule {
        titleBarColor = color
        return this
    }

    fun setCheckLoginListener(listener: CheckLoginListener?): ConfigModule {
        checkLoginListener = listener
        return this
    }

    /**
     * False when no listener is set, so every activity is checked.
     */
    fun isIgnoreCheckLogin(activity: Activity): Boolean {
        return checkLoginListener?.isIgnoreCheckLogin(activity) ?: false
    }

    companion object {
        private val sInstance by lazy { ConfigModule() }

        @JvmStatic
        fun getInstance(): ConfigModule = sInstance
    }
}
