/*
 * Runs a fixed startup order for every presenter-backed activity. First it applies the optional
 * font-scale adjustment, then sets the content view and styles the status bar. Next it builds a
 * non-cancelable loading dialog, then calls initViews and initData, and finally reports the screen
 * with its title. On teardown it dismisses that dialog and disposes the presenter before the
 * framework's own destroy. Subclasses change this flow only by overriding the open hooks; every
 * hook defaults to false or off, except isLayout (true) and tintStatusColor (the theme's title bar
 * color).
 */
package com.norvidor.doctor.mvp.mvp.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.welveto.utils.CommAppUtils
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.mvp.mvp.ui.dialog.LoadingDialog
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarOnly

abstract class BaseActivity<T : BasePresenter> : AppCompatActivity() {
    /**
     * Built in onCreate before the isFinishing check, so onDestroy can always dismiss it; touching
     * it before onCreate throws because it is lateinit.
     */
    lateinit var mLoading: LoadingDialog

    /**
     * Disposed in onDestroy, so the subclass must have it ready by then even if setup stopped
     * early.
     */
    abstract val mPresenter: T

    /**
     * 获取布局的id资源文件
     */
    abstract val layoutId: Int

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化UI
     */
    abstract fun initViews()

    /**
     * 取标题名
     */
    abstract val titleString: String

    /**
     * 屏幕保持常亮
     */
    open fun keepScreenOn(): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The adjustment is repeated here because a configuration change can bring back the system
        // font scale that onCreate overrode.
        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale(this)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale(this)
        }

        // Subclasses returning false from isLayout skip setContentView and must supply their own
        // content.
        if (isLayout()) {
            setContentView(layoutId)
        }

        // Runs after setContentView so the status bar styling applies to the window that now holds
        // the layout.
        applyTint()

        mLoading = LoadingDialog(this)
        mLoading.setCancelable(false)
        // A subclass that finished before calling this (its intent lacks what it needs) is not
        // filled.
        if (isFinishing) return

        // Views are set up before data, so initData can write straight into them.
        initViews()
        initData()

        // Reached only when the activity is not finishing, so a screen that closed itself early is
        // never reported as shown.
        MbClickUtils.onScreenShow(javaClass, titleString)
    }

    public override fun onDestroy() {
        mLoading.dismiss()
        // The presenter is disposed before super.onDestroy, while the activity still exists.
        mPresenter.dispose()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // The keep-on flag is cleared on pause and added again on resume, so it holds only while
        // the screen is in the foreground.
        if (keepScreenOn()) window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    public override fun onResume() {
        super.onResume()
        if (keepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 是否需要取消微调字体大小
     */
    open fun isIgnoreFontScale(): Boolean {
        return false
    }

    /**
     * 是否是启动Activity
     */
    open fun isLaunchActivity(): Boolean {
        return false
    }

    open fun isLayout(): Boolean {
        return true
    }

    open fun tintStatus(): Boolean {
        return false
    }

    open fun tintStatusColor(): Int {
        return ThemeConfig.getTitleBarColor()
    }

    open fun lightSystemUi(): Boolean {
        return false
    }

    /**
     * The bar color is set only when tintStatus is true, with tintStatusColor used for both color
     * fields; isLight is set on every call, so lightSystemUi decides icon contrast either way.
     */
    fun applyTint() {
        this.getStatusBarOnly {
            if (tintStatus()) {
                color = tintStatusColor()
                lvlColor = tintStatusColor()
            }
            isLight = lightSystemUi()
        }
    }
}
