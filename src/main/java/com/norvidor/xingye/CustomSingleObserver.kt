/*
 * Screens Single results for an expired login before handing them to the subclass. onSuccess
 * checks the token flag on a BaseResponse or BaseResult and either logs out or calls
 * onSingleSuccess. onError treats HTTP 401 the same way. The activity is held weakly, and once it
 * is gone, neither path does anything.
 */
package com.norvidor.xingye

import android.app.Activity

import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.old.BaseResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import retrofit2.HttpException

abstract class CustomSingleObserver<T : Any>(activity: Activity): SingleObserver<T> {

    private val mActivity:WeakReference<Activity> = WeakReference(activity)

    abstract fun onSingleSuccess(t: T)

    private fun onSingleError(e: Throwable){
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: T) {
        // Results that are neither type match no branch and trigger no callback.
        when(t){
            is BaseResponse<*> -> {
                val activity = mActivity.get()
                if (activity!=null){
                    // A missing header or ret_result counts as not expired, because the null-aware
                    // chain yields null and only true passes the comparison.
                    var tokenExpired = (t.header?.ret_result?.isTokenExpired()) == true
                    if (tokenExpired) {
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(activity)
                    } else {
                        onSingleSuccess(t)
                    }
                }
            }
            is BaseResult<*> -> {
                val activity = mActivity.get()
                if(activity!=null){
                    if (t.isTokenExpired()){
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(activity)
                    }else{
                        onSingleSuccess(t)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        val activity = mActivity.get()
        if (activity!=null){
            when(e){
                is HttpException->{
                    // Only status 401 forces a logout; other HTTP and non-HTTP errors go to
                    // onSingleError.
                    if (e.code()==401){
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(activity)
                    }else{
                        onSingleError(e)
                    }
                }
                else -> {
                    onSingleError(e)
                }
            }
        }
    }
}
