/*
 * Loads the e-card list for the bound view. A request body goes through the shared Retrofit
 * service, and a successful body's list is decrypted and cached on an IO thread. The result is
 * then delivered on the main thread, with a progress indicator shown for the duration of the call.
 * Each subscription is added to one CompositeDisposable, so dispose() cancels any pending request;
 * once disposed, any subscription added later is disposed immediately.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.EcardListRequest
import com.norvidor.doctor.mvp.data.old.respone.EcardListResponse
import com.norvidor.xingye.CustomSingleObserver
import com.norvidor.xingye.presenter.contract.XyQuotaQueryContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The view passed in must also be an Activity, because the observer casts mView to Activity; any
 * other implementation throws ClassCastException when getEcardList subscribes.
 */
class XyQuotaPresenter(private val mView: XyQuotaQueryContract.View) : XyQuotaQueryContract.Presenter {

	private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

	override fun getEcardList() {
		val request = EcardListRequest()
		RetrofitManager.getInstance().apiService.getEcardList(request.requestUrl, request.createRequestBody())
				.map { response: BaseResponse<EcardListResponse> ->
					if (response.isSuccessful) {
						// The list is replaced in place only when the response is successful and
						// its body is non-null; failed responses pass through untouched so the
						// observer can still show their message.
						response.body?.let { body -> body.list = EcardListHelper.decryptCardList(body.list) }
					}
					response
				}
				.subscribeOn(Schedulers.io())
				.doOnSuccess { response ->
					if (response.isSuccessful) {
						//缓存ECard清单数据
						EcardListHelper.getInstance().setEcardList(response.body?.list)
					}
				}
				.doOnSubscribe {
					// Because this sits below subscribeOn, it runs on the thread that called
					// getEcardList, so the progress view appears before the IO work starts.
					mView.showProgress("加载中")
				}
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally {
					// Placed after observeOn, this hides the progress on the main thread after
					// success, after error and after disposal.
					mView.hideProgress()
				}
				.subscribe(object : CustomSingleObserver<BaseResponse<EcardListResponse>>(mView as Activity) {
					// Adding the disposable here is what lets dispose() cancel a request that is
					// still in flight.
					override fun onSubscribe(d: Disposable) {
						mCompositeDisposable.add(d)
					}

					// A server-side failure never reaches the view callback; it only shows t.msg
					// as a toast. On success the body is passed as it stands and may be null.
					override fun onSingleSuccess(t: BaseResponse<EcardListResponse>) {
						if (t.isSuccessful) {
							mView.getEcardListSuccess(t.body)
						} else {
							MainAppLike.makeToast(t.msg)
						}
					}
				})
	}

	/**
	 * A disposed CompositeDisposable cannot be reused, so this presenter should not start new
	 * requests after this call.
	 */
	override fun dispose() {
		mCompositeDisposable.dispose()
	}

}
