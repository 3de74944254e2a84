/*
 * Base class for activities in this module. onCreate makes the window fullscreen and sets the
 * subclass layout. It then calls initPresenter, initViews and initData, in that order. Subclasses
 * opt in to a delayed permission request through isRequestPermission. They opt in to keeping the
 * screen on while resumed through keepScreenOn. The permission timer's subscription is held in a
 * CompositeDisposable and disposed on destroy.
 */
package com.norvidor.libraryrtc.mvp.base

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class BaseActivity<P : BasePresenter> : AppCompatActivity() {
    var mPresenter: P? = null
    /**
     * Assigned in onCreate only when isRequestPermission returns true. Every other use sits behind
     * the same check, because reading a lateinit before assignment throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    open fun getPresenter(): P? {
        return mPresenter
    }

    open fun isRequestPermission():Boolean{
        return false
    }

    open fun keepScreenOn():Boolean{
        return false
    }

    /**
     * 请求权限
     */
    private fun requestPermission() {
        // Asks for camera, storage management and microphone access, with an interceptor given the
        // video-call purpose text.
        XXPermissions.with(this)
            .permission(
                Permission.CAMERA,
                Permission.MANAGE_EXTERNAL_STORAGE,
                Permission.RECORD_AUDIO
            )
            .interceptor(PermissionInterceptor("视频通话", "用于与医生视频通话"))
            .request(object : CustomOnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant shows a toast and closes the activity. A full grant does
                    // nothing more here.
                    if (!all) {
                        Toaster.showShort("请先给予权限")
                        finish()
                    }
                }

                override fun onCancelSystemSettingDialog() {
                    Toaster.showShort("请先给予权限")
                }
            })
    }

    /**
     * 开始启动页面
     */
    private fun setUpSplash() {
        // Waits two seconds before asking for permissions. The subscription is tracked, so it is
        // cancelled if the activity is destroyed first.
        val d: Disposable = Observable.timer(
            2000, TimeUnit.MILLISECONDS
        ) //这里指定的是UI线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long -> requestPermission() }
        compositeDisposable!!.add(d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(getLayoutId())
        if (isRequestPermission()) {
            compositeDisposable = CompositeDisposable()
            //请求权限
            setUpSplash()
        }

        // These run after setContentView, so the views from getLayoutId already exist when
        // initViews looks them up.
        initPresenter()
        initViews()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same guard as in onCreate; without it the lateinit field would be read uninitialized.
        if (isRequestPermission()) {
            if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
                compositeDisposable!!.dispose()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is removed while paused and restored in onResume. This keeps the screen on only
        // while the activity is in the foreground.
        if (keepScreenOn()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        if (keepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    abstract fun initPresenter()
    abstract fun initViews()
    abstract fun initData()
    abstract fun getLayoutId(): Int
}
