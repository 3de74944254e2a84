package com.norvidor.doctor.mvp.data

import android.app.Activity
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import retrofit2.HttpException

class RxException<T : Throwable> @JvmOverloads constructor(
    private val onError: Consumer<in Throwable>,
    activity: Activity? = null
) : Consumer<T> {
    private val mActivity = WeakReference(activity)

    override fun accept(t: T) {//继续发射onError
        val activity = mActivity.get()
        // If the activity was null or has been collected, the error is passed straight to
        // onError.
        activity?.run {
            if (t is HttpException) {//拦截http异常
                // Other HTTP codes are passed to onError.
                if (t.code() == 401) {
                    MainAppLike.makeToast("登录信息过期，请重新登录")
                    ActivityUtils.logout(activity)
                } else {
                    onError.accept(t)
                }
            } else {//正常消费异常,例如模型遇到的业务异常
                onError.accept(t)
            }
        } ?: onError.accept(t)
    }

}
