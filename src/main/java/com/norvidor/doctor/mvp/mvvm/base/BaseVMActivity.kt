/*
 * Base activity for data-binding screens. onCreate makes a loading dialog that cannot be
 * cancelled, then calls initView, startObserve and initData in that order. It then reports the
 * screen and sets up the status bar from the overridable hooks. Other hooks control font-scale
 * handling and keeping the screen on, and binding() gives a lazy view binding.
 */
package com.norvidor.doctor.mvp.mvvm.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welveto.utils.CommAppUtils
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.mvp.mvp.ui.dialog.LoadingDialog
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarOnly

abstract class BaseVMActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any subclass hook runs, so initView and later code can use it;
     * reading it before onCreate throws.
     */
    lateinit var mLoading: LoadingDialog

    abstract val titleString: String

    open fun isIgnoreFontScale(): Boolean = false

    open fun keepScreenOn(): Boolean = false

    open fun tintStatus(): Boolean = false

    open fun tintStatusColor(): Int = ThemeConfig.getTitleBarColor()

    open fun lightSystemUi(): Boolean = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLoading = LoadingDialog(this)
        mLoading.setCancelable(false)
        // Subclasses can rely on the views set up in initView when observers start and data loads.
        initView()
        startObserve()
        initData()
        MbClickUtils.onScreenShow(this::class.java, titleString)
        getStatusBarOnly {
            // Color is only overridden when tinting is on; light and fitWindow are always
            // assigned.
            if (tintStatus()) {
                color = tintStatusColor()
                lvlColor = tintStatusColor()
            }
            light = lightSystemUi()
            fitWindow = tintStatus()
        }
    }

    abstract fun initView()

    abstract fun startObserve()

    abstract fun initData()

    inline fun <reified T : ViewDataBinding> binding(@LayoutRes resId: Int): Lazy<T> {
        // setContentView only runs when the value is first read, usually in initView. The activity
        // becomes the lifecycle owner so that LiveData used in the layout updates the views.
        return lazy {
            val binding = DataBindingUtil.setContentView<T>(this, resId)
            binding.lifecycleOwner = this
            return@lazy binding
        }
    }

    override fun onPause() {
        super.onPause()
        if (keepScreenOn()) {
            // The flag is added in onResume and cleared here, so the screen stays on only while
            // the activity is resumed.
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        if (keepScreenOn()) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
