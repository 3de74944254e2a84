/*
 * Loads the home screen's data over RxJava. Each request runs on the IO scheduler, delivers on the
 * Android main thread, and registers its Disposable in one shared CompositeDisposable, which
 * dispose clears. Case counts come from the API service. The reminder, gray mode, banner and top
 * items all come from the recommend list under different codes, mostly through getRecommendList.
 * Failures are logged or dropped, so the view only hears of usable results.
 */
package com.norvidor.xingye.fragment.home

import android.net.Uri

import com.welveto.utils.TimeUtil
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.CaseCountBean
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.orhanobut.logger.Logger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import norvidor.PreferenceUtils

import model.JsRecommendItemExt

class HomePresenter(private val mView: HomeContract.View) : HomeContract.Presenter {

	/**
	 * Holds every subscription started here so that dispose can cancel all pending requests at
	 * once.
	 */
	private val mCompositeDisposable = CompositeDisposable()

	override fun getCaseCountList(cardId: String) {
		RetrofitManager.getInstance().apiService.getCaseCountList(
			cardId,
			2
		).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
			SingleObserver<BaseResult<CaseCountBean>> {
			override fun onSubscribe(d: Disposable) {
				mCompositeDisposable.add(d)
			}

			override fun onSuccess(t: BaseResult<CaseCountBean>) {
				if (t.isSuccess) {
					t.data?.let { data ->
						val showUnHandledCases =
							data.hasOnlineProblemCase() || data.hasOfflineProblemCase()
						// The both-types case is checked first because it also satisfies each
						// single-type check. For example, online-only gives the 14-day message,
						// and neither type gives an empty string with the flag false.
						val info = when {
							data.hasBothTypeProblemCase() -> {
								"现有待您处理案件，线上申请案件请在问题案件打回之日起14日内补齐，逾期案件将关闭！线下申请案件请在问题案件打回之日起30日内补齐，逾期案件将退回！"
							}

							data.hasOnlineProblemCase() -> {
								"现有待您处理案件，请在问题案件打回之日起14日内补齐，逾期案件将关闭！"
							}

							data.hasOfflineProblemCase() -> {
								"现有待您处理案件，请在问题案件打回之日起30日内补齐，逾期案件将退回！"
							}

							else -> {
								""
							}
						}
						mView.showUnHandleDialog(showUnHandledCases, info, data.totalNum)
					}

				}
			}

			override fun onError(e: Throwable) {
				e.message?.let { Logger.e(it) }
			}
		})
	}

	/**
	 * Shared path for recommend-list requests. Each emission is passed to action unchecked, so
	 * every caller tests isSuccessful itself; errors that carry a message are only logged.
	 */
	private fun getRecommendList(rpCode: String, action: (BaseResponse<RecommendItemListResponse>) -> Unit) {
		RetrofitManager.getInstance()
			.getRecommendList(rpCode)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<BaseResponse<RecommendItemListResponse>> {
				override fun onSubscribe(d: Disposable) {
					mCompositeDisposable.add(d)
				}

				override fun onSuccess(t: BaseResponse<RecommendItemListResponse>) {
					action(t)
				}

				override fun onError(e: Throwable) {
					e.message?.let { Logger.e(it) }
				}

			})
	}

	override fun getReminder() {
		RetrofitManager.getInstance()
			.getRecommendList("A-58")
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleObserver<BaseResponse<RecommendItemListResponse>> {
				override fun onSubscribe(d: Disposable) {
					mCompositeDisposable.add(d)
				}

				override fun onSuccess(t: BaseResponse<RecommendItemListResponse>) {
					if (t.isSuccessful) {
						val items = t.body?.list
						if (!items.isNullOrEmpty()) {
							// Only the first item is used.
							val item = items[0]
							val date = TimeUtil.getDateYmdHms(item.startTime)
							if (TimeUtil.isOverThisDay(item.startTime)) {
								val pageSrc = item.pageSrc
								val uri = Uri.parse(pageSrc)
								// A query value of "1" for informFrequencyKey in the item's page
								// URL forces the reminder every time. Otherwise a stored boolean
								// keyed by "holiday_dialog" plus the formatted date decides, and
								// it defaults to true when absent.
								val isRequireAllDays = "1" == uri.getQueryParameter("informFrequencyKey")
								val isNeedShow = if (isRequireAllDays) {
									true
								} else {
									PreferenceUtils.getBoolean(MainAppLike.getContext(), "holiday_dialog" + date, true)
								}
								if (isNeedShow) {
									// Literal backslash-n sequences in the summary become real
									// line breaks.
									mView.showReminder(item.riSubject, item.riSummary.replace("\\n", "\n"), date)
								}
							}
						}
					}
				}

				override fun onError(e: Throwable) {
				}

			})
	}

	override fun checkGrayMode() {
		getRecommendList("A-69") { t ->
			if (t.isSuccessful) {
				// A null list and an empty list both turn gray mode off, and a non-empty list
				// turns it on. An unsuccessful response leaves the view untouched.
				t.body?.list?.let {
					mView.toggleGrayMode(!it.isNullOrEmpty())
				} ?: mView.toggleGrayMode(false)
			}
		}
	}

	override fun dispose() {
		// clear disposes every held subscription but keeps the container usable for later
		// requests.
		mCompositeDisposable.clear()
	}

	override fun getBannerAd() {
		getRecommendList("A-67") { t ->
			if (t.isSuccessful) {
				t.body?.list?.let {
					if (it.isNotEmpty()) {
						mView.showBannerList(it)
					}
				}
			}
		}
	}

	override fun getTopRecommend() {
		getRecommendList("A-66") { t ->
			if (t.isSuccessful) {
				t.body?.list?.let {
					if (it.isNotEmpty()) {
						mView.showTopAd(it[0])
					}
				}
			}
		}
	}
}
