/*
 * Presenter for a main screen that requests a main card, the e-card list, two kinds of family list
 * and a touch-pay state, but only while a user is logged in. Each request runs on the IO scheduler
 * and reports to the view on the main thread. Every subscription's Disposable goes into one shared
 * CompositeDisposable, so dispose() cancels all pending requests together. Each observer is built
 * with the view cast to Activity, so the view must be an Activity or the call throws. Success goes
 * to a view callback. Failure shows a toast with the server message, except for the card list,
 * which calls getEcardListFailed().
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.FamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.NewFamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.TouchPayStateRequest
import com.norvidor.doctor.mvp.data.old.respone.FamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.NewFamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.TouchPayStateResponse
import com.norvidor.doctor.mvp.data.request.GetCardListRequest
import com.norvidor.doctor.mvp.data.response.CardListResponse
import com.norvidor.xingye.CustomSingleObserver
import com.norvidor.xingye.presenter.contract.XyMainContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import model.FindMainCardResponse
import model.MCard

class XyMainPresenter(
    val mView: XyMainContract.View) : XyMainContract.Presenter {

  private val mCompositeDisposable = CompositeDisposable()

  override fun dispose() {
    // Once disposed, the CompositeDisposable disposes any Disposable added later at once, so
    // requests started after this call are cancelled when they subscribe.
    if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
  }

  override fun findMainCard(cardId: String) {

    // When not logged in, nothing is requested and the view gets no callback, so it must not wait
    // for one.
    if (UserStateHelper.getInstance().hasLogin()) {
      RetrofitManager.getInstance()
          .apiService
          .findMainCard(cardId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : CustomSingleObserver<BaseResult<FindMainCardResponse>>(mView as Activity) {
            override fun onSubscribe(d: Disposable) {
              // Registering here ties the request to dispose(); without it the callback could
              // reach a view that is already gone.
              mCompositeDisposable.add(d)
            }

            override fun onSingleSuccess(t: BaseResult<FindMainCardResponse>) {
              // This endpoint returns BaseResult, checked with isSuccess, while the other methods
              // check BaseResponse.isSuccessful.
              if (t.isSuccess) {
                mView.findMainCardSuccess(t.data)
              } else {
                MainAppLike.makeToast(t.msg)
              }
            }
          })
    }
  }

  override fun getEcardList() {
    if (!UserStateHelper.getInstance().hasLogin()) {
      return
    }

    val getCardListRequest = GetCardListRequest()
    RetrofitManager.getInstance().apiService
        .getCardList(getCardListRequest.generateSignHeader(), getCardListRequest)
        .map {
          if (it.isSuccessful) {
            it.body?.let { info ->
              val decryptCards = ArrayList<MCard>()
              // The decrypted cards are copied into a new ArrayList, which replaces the encrypted
              // list in the body before the view sees it.
              decryptCards.addAll(EcardListHelper.decryptCardList(info.cardList))
              info.cardList = decryptCards
            }
          }

          return@map it
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : CustomSingleObserver<BaseResponse<CardListResponse>>(mView as Activity) {

          override fun onError(e: Throwable) {
            // super runs first so CustomSingleObserver's own error handling still happens.
            // Exceptions thrown inside the map, such as from decryption, also arrive here.
            super.onError(e)
            mView.getEcardListFailed()
          }


          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSingleSuccess(response: BaseResponse<CardListResponse>) {
            if (response.isSuccessful) {
              mView.getEcardListSuccess(response.body)
            } else {
              // A response with isSuccessful false counts as a failure, the same as an error.
              mView.getEcardListFailed()
            }
          }
        })
  }

  override fun getFamilyList(request: NewFamilyListRequest) {
    if (!UserStateHelper.getInstance().hasLogin()) {
      return
    }

    // The signed header is generated from the same request object that is sent as the body.
    RetrofitManager.getInstance().apiService
        .getNewFamilyList(request.generateSignHeader(), request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : CustomSingleObserver<BaseResponse<NewFamilyListResponse>>(mView as Activity) {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSingleSuccess(t: BaseResponse<NewFamilyListResponse>) {
            if (t.isSuccessful) {
              mView.getFamilyListSuccess(t.body)
            } else {
              MainAppLike.makeToast(t.msg)
            }
          }
        })
  }

  override fun getOldFamilyList(request: FamilyListRequest) {
    if (!UserStateHelper.getInstance().hasLogin()) {
      return
    }

    // This follows the same login guard, thread switching and toast-on-failure pattern as
    // getFamilyList, but calls the old family-list endpoint.
    RetrofitManager.getInstance().apiService
        .getOldFamilyList(request.generateSignHeader(), request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : CustomSingleObserver<BaseResponse<FamilyListResponse>>(mView as Activity) {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSingleSuccess(t: BaseResponse<FamilyListResponse>) {
            if (t.isSuccessful) {
              mView.getOldFamilyListSuccess(t.body)
            } else {
              MainAppLike.makeToast(t.msg)
            }
          }
        })
  }

  override fun getTouchPayState(request: TouchPayStateRequest) {
    if (!UserStateHelper.getInstance().hasLogin()) {
      return
    }

    // The touch-pay state is only fetched for a logged-in user. A failure shows a toast instead of
    // calling a view failure callback.
    RetrofitManager.getInstance().apiService
        .getTouchPayState(request.generateSignHeader(), request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object :
            CustomSingleObserver<BaseResponse<TouchPayStateResponse>>(mView as Activity) {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSingleSuccess(t: BaseResponse<TouchPayStateResponse>) {
            if (t.isSuccessful) {
              mView.getTouchPayStateSuccess(t.body)
            } else {
              MainAppLike.makeToast(t.msg)
            }
          }
        })
  }
}
