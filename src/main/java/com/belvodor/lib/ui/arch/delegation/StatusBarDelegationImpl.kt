/*
 * Applies status bar settings to a registered activity through the UltimateBarX statusBarOnly
 * builder, holding the activity only weakly. registerLifecycleInToStatusBar must run before
 * updateSystemBar, since the lateinit reference would otherwise throw. Once the activity has been
 * collected, updates do nothing.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import java.lang.ref.WeakReference

open class StatusBarDelegationImpl: StatusBarDelegation {
    lateinit var weakReference: WeakReference<FragmentActivity>
    override fun <T : FragmentActivity> registerLifecycleInToStatusBar(fragmentActivity: T) {
        weakReference  = WeakReference(fragmentActivity)
    }

    override fun updateSystemBar(
        isLight: Boolean,
        isTransparent: Boolean?,
        @ColorInt color: Int?,
        @ColorRes colorRes: Int?,
        @DrawableRes bgRes: Int?
    ) {
        weakReference.get()?.let {
            it.statusBarOnly {
                // Only the values that were passed in are applied to the status bar
                if (isTransparent == true) transparent()
                // light is always set, while each null colour or drawable argument leaves that
                // setting untouched by this call.
                light = isLight
                color?.let { value -> this.color = value }
                colorRes?.let { value -> this.colorRes = value }
                bgRes?.let { value -> drawableRes = value }
            }
        }
    }
}
