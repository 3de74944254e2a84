package com.belvodor.lib.ui.arch.delegation

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

/** The status bar of an activity. */
interface StatusBarDelegation {
    fun <T : FragmentActivity> registerLifecycleInToStatusBar(fragmentActivity: T)

    fun updateSystemBar(
        isLight: Boolean,
        isTransparent: Boolean? = null,
        @ColorInt color: Int? = null,
        @ColorRes colorRes: Int? = null,
        @DrawableRes bgRes: Int? = null
    )
}
