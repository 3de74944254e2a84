/*
 * Runs login as a two-step RxJava Single: fetch a public key for the user, then send the hashed
 * credentials. Progress is shown around the requests, and the reply code is dispatched to the view
 * on the main thread. A separate call writes the user's id and head thumbnail to the local user
 * database after a short delay. dispose has no work to release.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.welveto.utils.MD5Utils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.GetPublicKeyRequest
import com.norvidor.doctor.mvp.data.old.request.NewLoginRequest
import com.norvidor.doctor.mvp.mvp.contract.LoginContract
import com.norvidor.doctor.mvp.mvp.ui.activity.LoginActivity
import com.norvidor.doctor.provider.UserDBManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import model.User

class LoginPresenter(private val mView: LoginContract.View) : LoginContract.Presenter {

    override fun login(username: String, password: String, verifyCode: String) {
        val request = GetPublicKeyRequest()
        request.user_name = username
        RetrofitManager.getInstance()
                .apiService
                .getPublicKey(request.generateSignHeader(), request)
            .flatMap {
                // Throwing inside flatMap turns a failed key request into onError, so the server
                // msg is only toasted and no view callback runs.
                if(it.isSuccessful) {
                    val request = NewLoginRequest()
                    // The key request uses the name as typed, but the login request uppercases it
                    // with the default locale.
                    request.user_name = username.uppercase(Locale.getDefault())
                    // Salted password hash, prefixed with the fetched key and hashed again, so
                    // pass_word depends on each key response.
                    request.pass_word = MD5Utils.md5(it.body?.public_key + MD5Utils.md5(password + "example_salt"))
                    // Built from the uppercased name and raw password alone, so unlike pass_word
                    // it does not depend on the fetched key.
                    request.eb_pass_word = MD5Utils.md5(username.uppercase(Locale.getDefault()) + password)
                    request.verify_code = verifyCode

                    RetrofitManager.getInstance()
                            .apiService
                            .newLogin(request.generateSignHeader(), request)
                } else {
                    throw Exception(it.msg)
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                mView.showProgress("登录中...")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView.hideProgress()
            }
            .subscribe(object : SingleObserver<BaseResponse<User>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: BaseResponse<User>) {
                    // Code 0 means success. LOGIN_NO_MOBILE routes to noMobile, and any other code
                    // toasts msg and calls loginFailed.
                    when (t.code) {
                        0 ->  {
                            mView.loginSuccess(t)
                        }
                        LoginActivity.LOGIN_NO_MOBILE -> {
                            MainAppLike.makeToast(t.msg)
                            mView.noMobile()
                        }
                        else -> {
                            MainAppLike.makeToast(t.msg)
                            mView.loginFailed()
                        }
                    }
                }

                // Covers network failures of either request and the exception thrown above. It
                // only toasts, so the view gets no failure callback.
                override fun onError(e: Throwable) {
                    MainAppLike.makeToast(e.message)
                }

            })
    }


    override fun saveUserInfoToDb(user: User, username: String) {
        Observable.just(user)
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .doOnNext {
                Logger.d(user.toString())
                // The account row is saved before the head thumbnail is updated for the same id.
                UserDBManager.saveAccount(MainAppLike.getContext(), it.user_id.toInt(), username)
                UserDBManager.updateHeadThumb(MainAppLike.getContext(), it.user_id.toInt(), it.head_thumb)
            }.subscribe()
    }

    override fun dispose() {
    }
}
