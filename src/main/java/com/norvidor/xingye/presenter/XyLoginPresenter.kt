/*
 * Logs a user in through two chained calls: first it fetches a public key for the upper-cased user
 * name, then it sends a login request whose password fields are derived from that key and the
 * plain password. When the login succeeds, the encrypted personal fields of the returned User are
 * decrypted off the main thread. On the main thread the response code then selects the success,
 * missing-mobile, new-device or failure callback on the view. Any error in the chain, including a
 * failed key lookup, ends in onError with a toast and loginFailed. saveUserInfoToDb separately
 * stores the user id, name and head thumbnail in the local database after a delay.
 */
package com.norvidor.xingye.presenter

import com.welveto.utils.BindNewPwHelper
import com.welveto.utils.MD5Utils
import com.belvodor.lib.utils.DES3Utils
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.provider.UserDBManager
import com.norvidor.xingye.network.repository.XingyeRepository
import com.norvidor.xingye.network.requests.GetPublicKeyRequest
import com.norvidor.xingye.network.requests.NewLoginRequest
import com.norvidor.xingye.presenter.contract.XyLoginContract
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import model.User

class XyLoginPresenter(private val mView: XyLoginContract.View,private val repository: XingyeRepository)
    : XyLoginContract.Presenter {

    override fun login(username: String, password: String, verifyCode:String) {
        val request = GetPublicKeyRequest().apply {
            // Upper-casing uses the default locale, and the same form is reused for the login user
            // name and ebPassWord, so all three agree.
            userName = username.uppercase(Locale.getDefault())
        }

        repository.requestGetPublicKey(request)
                .flatMap {
                    if(!it.isSuccess){
                        // Throwing inside flatMap turns a failed key response into an error on the
                        // Single, so requestLogin is never called and onError shows the server
                        // message.
                        throw Exception(it.responseMessage)
                    }else {
                        val loginRequest = NewLoginRequest().apply {
                            userName = username.uppercase(Locale.getDefault())
                            // password is the MD5 of the server public key followed by the MD5 of
                            // the plain password joined to a fixed suffix.
                            this.password = MD5Utils.md5(it.data?.publicKey +
                                   MD5Utils.md5( password+ "norvidor"))
                            ebPassWord =
                                    MD5Utils.md5(username.uppercase(Locale.getDefault())+password)
                            // oPwd carries the plain password encrypted by the RSA helper, sent
                            // alongside the two MD5 forms.
                            oPwd = BindNewPwHelper.getInstance().encryptRSA(password)
                            this.verifyCode = verifyCode;
                        }
                        repository.requestLogin(loginRequest)
                    }
                }
                .map {
                    // Decryption runs only on success, and other responses pass through unchanged
                    // so onSuccess can branch on their code.
                    if(it.isSuccess){
                        // 解密关键字段
                        val user = it.data
                        user?.apply {
                            val inactiveCardList = card_list
                            // Each card's mobile_no and pin are decrypted in place, and the list
                            // is then reassigned so the setter receives the modified cards.
                            inactiveCardList?.forEach {
                                it.mobile_no = DES3Utils.decrypt(it.mobile_no)
                                it.pin = DES3Utils.decrypt(it.pin)
                            }
                            card_list = inactiveCardList
                            // The card from getmCard is decrypted field by field and written back
                            // through setmCard.
                            getmCard()?.let { card ->
                                card.pin = DES3Utils.decrypt(card.pin)
                                card.idNum = DES3Utils.decrypt(card.idNum)
                                card.mcMobile = DES3Utils.decrypt(card.mcMobile)
                                setmCard(card)
                            }
                            identity_no = DES3Utils.decrypt(identity_no)
                            mobile_no = DES3Utils.decrypt(mobile_no)
                        }
                        it.apply {
                            this.data = user
                        }
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showLoading("登录中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideLoading()
                }
                .subscribe(object :SingleObserver<ResponseStatus<User>> {
                    override fun onSubscribe(d: Disposable) {

                    }
                    override fun onError(e: Throwable) {
                        MainAppLike.makeToast(e.message)
                        mView.loginFailed();
                    }

                    override fun onSuccess(t: ResponseStatus<User>) {
                        // Code 0 counts as success, and any code not listed shows the server
                        // message and counts as a failure.
                        when(t.responseCode){
                            0 -> {
                                mView.loginSuccess(t)
                            }
                            // 未绑定手机号
                            5636096 -> {
                                MainAppLike.makeToast(t.responseMessage)
                                mView.noMobile()
                            }
                            // 新设备登录，需验证手机号
                            364548 -> {
                                // The mobile number arrives encrypted and is decrypted before
                                // being passed with the plain password. If data or mobileNo is
                                // null, only a toast is shown and the view gets no callback.
                                t.data?.mobileNo?.let { encryMobile ->
                                    MainAppLike.makeToast(t.responseMessage)
                                    mView.changeDevice(DES3Utils.decrypt(encryMobile), password)
                                } ?: run {
                                    MainAppLike.makeToast("获取验证手机号失败！")
                                }
                            }
                            else -> {
                                MainAppLike.makeToast(t.responseMessage)
                                mView.loginFailed()
                            }
                        }
                    }
                })
    }

    override fun dispose() {
    }

    override fun saveUserInfoToDb(user: User, username: String) {
        Observable.just(user)
                .subscribeOn(Schedulers.io())
                .delay(500,TimeUnit.MILLISECONDS)
                .doOnNext {
                    Logger.d(user.toString())
                    // user_id goes through toInt() in both calls, so the account row and the
                    // thumbnail update use the same integer id.
                    UserDBManager.saveAccount(MainAppLike.getContext(), it.user_id.toInt(), username) // 保存 userId 与 用户名的对应关系
                    UserDBManager.updateHeadThumb(MainAppLike.getContext(), it.user_id.toInt(), it.head_thumb)
                }
                .subscribe()
    }
}
