// Stand-in for UltimateBarX (com.zackratos.ultimatebarx): Kotlin helpers that set the status bar colour,
// icon shade and fitting of an activity, and pad a view below the status bar.
package com.zackratos.ultimatebarx.ultimatebarx

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import com.zackratos.ultimatebarx.ultimatebarx.bean.StatusBars

/** Changes the activity's current status bar settings. */
fun FragmentActivity.getStatusBarOnly(block: BarConfig.() -> Unit) {
    val config = StatusBars.configOf(this)
    config.block()
    StatusBars.apply(this, config)
}

/** Sets the status bar from the activity's current settings. */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = StatusBars.configOf(this)
    config.block()
    StatusBars.apply(this, config)
}

/** Adds the status bar height to the view's top padding (and to its height when that is fixed). */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun View.addStatusBarTopPadding() {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += statusBarHeight
        layoutParams = params
    }
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
}
