/*
 * Builds the picture selector's colour scheme as a PictureSelectorStyle. The title bar, bottom bar
 * and main styles are filled in separately. They are then set on one style object, which the
 * caller passes to the selector.
 */
package com.belvodor.common.pictureSeletor.style

import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/**
 * Looks of the picture selector.
 */
object PictureSelectorStyleHelper {

    /**
     * Parsed once when the object loads. DARK colours both bars and the system bars, while GREEN
     * is used only for the active confirm text.
     */
    private val DARK = Color.parseColor("#393a3e")
    private val GREEN = Color.parseColor("#07C160")

    /** Dark bars and green "完成" as in WeChat's picker. */
    @JvmStatic
    fun createWechatStyle(context: Context?): PictureSelectorStyle {
        val titleBarStyle = TitleBarStyle().apply {
            titleBackgroundColor = DARK
            titleTextColor = Color.WHITE
            titleCancelTextColor = Color.WHITE
        }
        val bottomNavBarStyle = BottomNavBarStyle().apply {
            bottomNarBarBackgroundColor = DARK
            bottomPreviewNormalTextColor = Color.GRAY
            bottomPreviewSelectTextColor = Color.WHITE
        }
        val selectMainStyle = SelectMainStyle().apply {
            statusBarColor = DARK
            navigationBarColor = DARK
            // With isDarkStatusBarBlack set to false, the status bar icons stay light, which keeps
            // them readable on the dark bar.
            isDarkStatusBarBlack = false
            mainListBackgroundColor = Color.BLACK
            selectNormalText = "完成"
            selectText = "完成"
            // Both confirm texts read "完成"; only the colour changes, grey while nothing is picked
            // and green once something is.
            selectNormalTextColor = Color.GRAY
            selectTextColor = GREEN
        }
        return PictureSelectorStyle().apply {
            this.titleBarStyle = titleBarStyle
            this.bottomBarStyle = bottomNavBarStyle
            this.selectMainStyle = selectMainStyle
        }
    }
}
