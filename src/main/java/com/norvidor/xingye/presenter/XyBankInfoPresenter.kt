/*
 * Changes the account number of a card on the server and then refreshes the cached e-card list.
 * After a successful modify, the e-card list is fetched, its cards are decrypted, and the result
 * is stored in EcardListHelper. The view is told the modify succeeded even when that refresh
 * fails. The single subscription is held in the presenter's CompositeDisposable, so dispose can
 * cancel it.
 */
package com.norvidor.xingye.presenter

import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.request.EcardListRequest
import com.norvidor.doctor.mvp.data.old.request.ModifyCardInfoRequest
import com.norvidor.xingye.presenter.contract.XyBankInfoContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class XyBankInfoPresenter(private val mView:XyBankInfoContract.View) :XyBankInfoContract.Presenter{

    private val mCompositeDisposable =  CompositeDisposable()
    override fun dispose() {
        // The check makes a repeated dispose call do nothing here.
        if (!mCompositeDisposable.isDisposed){
            mCompositeDisposable.dispose()
        }
    }

    override fun modifyBankInfo(accountNum: String, cardNo: String) {
        val request = ModifyCardInfoRequest()
        request.mcNO = cardNo
        request.accountNum = accountNum

        RetrofitManager.getInstance().apiService.modifyCardInfo(request.generateSignHeader(),request)
                .flatMap { res -> if (res.isSuccessful){
                    val ecardListRequest = EcardListRequest()
                    val ecardList = RetrofitManager.getInstance().apiService.getEcardList(ecardListRequest.requestUrl, ecardListRequest.createRequestBody())
                    ecardList.map { r ->
                        if (r.isSuccessful){
                            // Decryption runs only on successful list responses, and the safe call
                            // leaves a null body untouched.
                            r.body?.list = EcardListHelper.decryptCardList(r.body?.list)
                        }
                        r
                    }.subscribeOn(Schedulers.io())
                            .doOnSuccess { r -> if (r.isSuccessful){
                                EcardListHelper.getInstance().setEcardList(r.body?.list)
                            } }
                            .map<Any> { it }
                            .onErrorReturnItem(res)

                }else{
                    Single.error<Any>(Exception(res.msg))
                } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mView.showProgress("修改中") }
                .doFinally { mView.hideProgress()}
                .subscribe({ mView.modifySuccess() },{ e->
                    MainAppLike.makeToast("修改失败:${e.message}")
                })
                .let { mCompositeDisposable.add(it) }

    }


}
