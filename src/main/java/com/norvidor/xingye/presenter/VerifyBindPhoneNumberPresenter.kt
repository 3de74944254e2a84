/*
 * Drives a verify-and-bind screen: it requests an SMS code, submits user name, phone number and
 * code to log in on a changed device, and stores the returned account locally. Network calls run
 * on the io scheduler and report back on the main thread, and the view shows progress from
 * subscription until doFinally. Each network subscription is added to one CompositeDisposable, so
 * calling dispose cancels any request still running and stops later view callbacks. Sensitive
 * fields in the login response are turned back into plain values inside map, before the view
 * receives them.
 */
package com.norvidor.xingye.presenter

import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.ApiService
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.request.SendMessageCodeNoAuthRequest
import com.norvidor.doctor.mvp.data.request.XyChangeDeviceRequest
import com.norvidor.doctor.provider.UserDBManager
import com.norvidor.xingye.presenter.contract.VerifyBindPhoneNumberContract
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import norvidor.DES3Utils
import model.User

class VerifyBindPhoneNumberPresenter(private val mView: VerifyBindPhoneNumberContract.View,
                                     private val apiService: ApiService) : VerifyBindPhoneNumberContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun getVerifyCode(phoneNumber: String) {
        // The literal "14" is sent as it stands along with the phone number, and the sign header
        // is generated from this same request object.
        val requestBody = SendMessageCodeNoAuthRequest("14", phoneNumber)
        apiService.sendMessageCodeNoAuth(requestBody.generateSignHeader(),requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("正在获取") }
            .doFinally { mView.hideProgress() }
            .subscribe(object :SingleObserver<Any>{
                override fun onSuccess(t: Any) {
                    mView.onGetVerifyCodeSuccess()
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    Logger.d(e.message)
                    // A null error message falls back to the default text, so the view always
                    // receives a string.
                    mView.showMessage(e.message?:"获取失败")
                }

            })
    }

    override fun saveUserInfoToDb(user: User, username: String) {
        // The database writes run on the io scheduler about 500 ms after this call, and the method
        // itself returns at once.
        val subscribeOn = Observable.just(user)
            .subscribeOn(Schedulers.io())
            .delay(500,TimeUnit.MILLISECONDS)
        subscribeOn.doOnNext {

            Logger.d(user.toString())
            /*
             *  把账户保存到数据库
             */
            UserDBManager.saveAccount(MainAppLike.getContext(), it.user_id.toInt(), username)
            UserDBManager.updateHeadThumb(MainAppLike.getContext(), it.user_id.toInt(), it.head_thumb)
        }.subscribe()
    }

    override fun submitVerify(userName: String, phoneNumber: String, verifyCode: String) {
        // Only the phone number goes through DES3Utils.encryptMode, while the user name and the
        // code are sent as given.
        val request = XyChangeDeviceRequest(userName, DES3Utils.encryptMode(phoneNumber),verifyCode)
        apiService.changeDeviceLogin(request.generateSignHeader(),request)
            .map { res ->
                if (res.code==0){
                    res.body?.let {
                        val inactiveCardList = it.card_list
                        // A null card_list is skipped by the safe call and written back as null.
                        inactiveCardList?.forEach {
                            it.mobile_no = DES3Utils.decrypt(it.mobile_no)
                            it.pin = DES3Utils.decrypt(it.pin)
                        }
                        it.card_list = inactiveCardList
                        // The single card from getmCard gets its PIN, idNum and mcMobile decrypted
                        // in place, and it is then set back on the body.
                        it.getmCard()?.let { card ->


                            card.apply {
                                PIN = DES3Utils.decrypt(PIN)
                                idNum = DES3Utils.decrypt(idNum)
                                mcMobile = DES3Utils.decrypt(mcMobile)
                            }
                            it.setmCard(card)
                        }

                        it.apply {
                            identity_no = DES3Utils.decrypt(identity_no)
                            mobile_no = DES3Utils.decrypt(mobile_no)
                        }

                        res.body =it
                    }
                }
                return@map res
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mView.showProgress("正在获取") }
            .doFinally { mView.hideProgress() }
            .subscribe(object :SingleObserver<BaseResponse<User>>{
                override fun onSuccess(t: BaseResponse<User>) {
                    // A code of 0 with a null body triggers no view callback, so progress is
                    // hidden and nothing else happens.
                    when(t.code){
                        0 -> t.body?.let {
                            // The token comes from the response header and may be null.
                            mView.loginSuccess(it,phoneNumber,t.header?.token_id)
                        }
                        // no mobile number bound
                        5636096 ->{
                            MainAppLike.makeToast(t.msg)
                            mView.noMobile()
                        }
                        else ->{
                            MainAppLike.makeToast(t.msg)
                            mView.loginFailed()
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    Logger.d(e.message)
                    mView.showMessage(e.message?:"获取失败")
                }

            })

    }



    override fun dispose() {
        // Once disposed, a CompositeDisposable immediately disposes anything added to it later, so
        // requests made after this call never reach their observers.
        compositeDisposable.dispose()
    }

}
