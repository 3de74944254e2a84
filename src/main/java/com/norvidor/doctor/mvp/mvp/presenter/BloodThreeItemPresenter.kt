/*
 * Fetches the latest blood sugar, uric acid and cholesterol readings for a family member or the
 * logged-in user, and passes each result to the contract view; it also prepares a Bluetooth helper
 * for that view. Every network call runs on the io scheduler and reaches the view on the Android
 * main thread. Two response shapes are handled: BaseResponse, whose header ret_result can report
 * an expired token, and BaseResult, which carries isSuccess, msg and data. An expired token, or an
 * HTTP 401 from the cholesterol calls, shows a toast and logs out through the view cast to
 * Activity. Only the merged subscription from getLastAllData is kept for dispose().
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity

import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.bluetooth.BleHelper
import com.norvidor.doctor.bluetooth.IBleCallback
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.data.extra.FamilyExtra
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.Cholesterol
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.LastBloodSugarRequest
import com.norvidor.doctor.mvp.data.old.request.LastUricAcidRequest
import com.norvidor.doctor.mvp.data.old.request.LatestBloodSugarByDateRequest
import com.norvidor.doctor.mvp.data.old.request.LatestUricAcidByDateRequest
import com.norvidor.doctor.mvp.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.doctor.mvp.data.old.respone.LatestUricAcidsResponse
import com.norvidor.doctor.mvp.mvp.contract.BloodThreeItemContract

import define.date.DateUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import com.orhanobut.logger.Logger

import model.BloodSugar
import model.UricAcid

import retrofit2.HttpException

/**
 * Presenter half of the contract; it holds one view for its whole life and calls it back on the
 * main thread for every network result.
 */
class BloodThreeItemPresenter(view: BloodThreeItemContract.View) : BloodThreeItemContract.Presenter {
    /**
     * Cast to Activity for logout and for building BleHelper, so a view that is not an Activity
     * throws ClassCastException at those points.
     */
    private var mView = view

    /**
     * Holds only the merged subscription made in getLastAllData; the single-request methods below
     * do not add theirs.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun getLastBloodSugar(familyExtra: FamilyExtra) {
        val request = LastBloodSugarRequest()
        request.get_user_id = familyExtra?.member_user_id
        RetrofitManager.instance.apiService.getLastBloodSugar(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<BloodSugar>> {
                    override fun onSuccess(t: BaseResponse<BloodSugar>) {
                        // An expired token returns before the view is called, so the view never
                        // sees a body from an expired session.
                        if (t.header?.ret_result?.isTokenExpired() == true) {
                            MainAppLike.makeToast("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity)
                            return
                        }

                        // The body is forwarded as-is and may be null.
                        mView.getLastBloodSugarSuccess(t.body)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Network failures are only printed; the view is not told.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Builds three Singles whose map steps call the view as a side effect and emit Unit, then
     * merges them so all three run together. The success consumer ignores those Units. An error
     * from any source ends the merged stream, disposes the sources still running and reaches the
     * error consumer once.
     */
    override fun getLastAllData(familyExtra: FamilyExtra?) {
        //血糖
        val lastBloodSugarRequest = LastBloodSugarRequest()
        // Here get_user_id stays null when familyExtra is null; only the cholesterol request below
        // falls back to the logged-in user's id.
        lastBloodSugarRequest.get_user_id = familyExtra?.member_user_id
        val getLastBloodSugarSingle = RetrofitManager.instance.apiService.getLastBloodSugar(lastBloodSugarRequest.generateSignHeader(), lastBloodSugarRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This map sits after observeOn(mainThread), so the view callback and the
                    // logout run on the main thread.
                    if (it.header?.ret_result?.isTokenExpired() == true) {
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(mView as Activity)
                    } else {
                        mView.getLastBloodSugarSuccess(it.body)
                    }
                }
        //尿酸
        val lastBloodUricAcidRequest = LastUricAcidRequest()
        lastBloodUricAcidRequest.get_user_id = familyExtra?.member_user_id
        val getLastBloodUricAcidSingle = RetrofitManager.instance.apiService.getLastUricAcid(lastBloodUricAcidRequest.generateSignHeader(), lastBloodUricAcidRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Same expired-token handling as the blood sugar step, but the result goes to
                    // the uric acid callback.
                    if (it.header?.ret_result?.isTokenExpired() == true) {
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(mView as Activity)
                    } else {
                        mView.getLastUricAcidSuccess(it.body)
                    }
                }

        // Uses the family member's id when one is given, otherwise the logged-in user's id.
        val cholesterolUserId: Int? = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().userId
        // If both ids are null, Kotlin's toString on a null Int? sends the text "null" as the id.
        val getLastCholesterolSingle = RetrofitManager.instance.apiService.getLastCholesterol(cholesterolUserId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // BaseResult reports failure through isSuccess, and msg is shown as the toast.
                    // On success, data is passed on even if it is null.
                    if (it.isSuccess) {
                        mView.getLastCholesterolSuccess(it.data)
                    } else {
                        MainAppLike.makeToast(it.msg)
                    }
                }

        // Single.merge subscribes to all three at once, so the three view callbacks can arrive in
        // any order.
        val observable = Single.merge(getLastBloodSugarSingle, getLastBloodUricAcidSingle, getLastCholesterolSingle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {  }, Consumer {
                    // A 401 logs out, and control then falls through to the generic toast, so the
                    // exception message is shown as well.
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            MainAppLike.makeToast("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity)
                        }
                    }
                    MainAppLike.makeToast(it.message)
                })

        // Kept so that dispose() can cancel any requests still running.
        mCompositeDisposable.add(observable)

    }


    /**
     * Asks for the latest blood sugar readings of type classify for today's date, formatted as
     * yyyy-MM-dd. With no familyExtra, it uses the logged-in user's id.
     */
    override fun getLastBloodSugarByDate(familyExtra: FamilyExtra?, classify: String) {
        val userId = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().userId
        val request = LatestBloodSugarByDateRequest()
        request.get_user_id = userId
        request.get_type = classify
        request.get_date = DateUtil.getCurrentDate("yyyy-MM-dd")

        RetrofitManager.instance.apiService.getLatestBloodSugarByDatePoint(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<LatestBloodSugarsResponse>> {
                    override fun onSuccess(t: BaseResponse<LatestBloodSugarsResponse>) {
                        if (t.header?.ret_result?.isTokenExpired() == true) {
                            MainAppLike.makeToast("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity)
                            return
                        }

                        // A null body is skipped, and the view is not called.
                        t.body?.let {
                            mView.getLastBloodSugarByDateSuccess(it)
                        }

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // On failure the view receives null, which lets it clear or reset its display;
                    // the message is also printed and shown as a toast.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        MainAppLike.makeToast(e.message)

                        mView.getLastBloodSugarByDateSuccess(null)
                    }

                })
    }

    /**
     * Reads the member's latest cholesterol through the BaseResult endpoint, which takes the user
     * id as a string instead of as a signed request.
     */
    override fun getLastCholesterol(familyExtra: FamilyExtra) {
        RetrofitManager.instance.apiService.getLastCholesterol(familyExtra?.member_user_id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResult<Cholesterol>> {
                    override fun onSuccess(t: BaseResult<Cholesterol>) {
                        if (t.isSuccess) {
                            // A successful response with null data leaves the view untouched.
                            t.data?.let { mView.getLastCholesterolSuccess(it) }
                        } else {
                            MainAppLike.makeToast(t.msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        // A 401 logs out and returns, so unlike getLastAllData only one toast
                        // appears; any other error shows its message.
                        if (e is HttpException) {
                            if (e.code() == 401) {
                                MainAppLike.makeToast("登录信息过期，请重新登录")
                                ActivityUtils.logout(mView as Activity)
                                return
                            }
                        }

                        MainAppLike.makeToast(e.message)
                    }

                })
    }

    override fun getLastCholesterolByDate(familyExtra: FamilyExtra?, classify: String) {
        // Same fallback as getLastCholesterol's caller in getLastAllData: the family member's id
        // first, then the logged-in user's id.
        val userId: Int? = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().userId
        RetrofitManager.instance.apiService.getLatestCholesterolByDatePoint(userId.toString(), classify, DateUtil.getCurrentDate("yyyy-MM-dd"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    // The result arrives as Any and is cast. Generic types are erased, so the cast
                    // only checks for BaseResult, and the list elements are not checked here.
                    override fun onSuccess(t: Any) {
                        (t as BaseResult<List<Cholesterol>>).run {
                            if (isSuccess) {
                                // Null data on success is skipped; a failure flag shows the
                                // server's msg.
                                data?.let { mView.getLastCholesterolByDate(it) }
                            } else {
                                MainAppLike.makeToast(msg)
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            // An expired session logs out and returns before the empty-list
                            // callback below.
                            if (e.code() == 401) {
                                MainAppLike.makeToast("登录信息过期，请重新登录")
                                ActivityUtils.logout(mView as Activity)
                                return
                            }
                        }
                        MainAppLike.makeToast(e.message)

                        // Any other error gives the view an empty list, so its by-date display is
                        // cleared rather than left stale.
                        mView.getLastCholesterolByDate(ArrayList())
                    }

                })
    }

    /**
     * Same flow as getLastBloodSugar, for the latest uric acid reading.
     */
    override fun getLastUricAcid(familyExtra: FamilyExtra) {
        val request = LastUricAcidRequest()
        request.get_user_id = familyExtra?.member_user_id
        RetrofitManager.instance.apiService.getLastUricAcid(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<UricAcid>> {
                    override fun onSuccess(t: BaseResponse<UricAcid>) {
                        if (t.header?.ret_result?.isTokenExpired() == true) {
                            MainAppLike.makeToast("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity)
                            return
                        }

                        // May pass a null body to the view.
                        mView.getLastUricAcidSuccess(t.body)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    override fun getLastUricAcidByDate(familyExtra: FamilyExtra?, classify: String) {
        // With no familyExtra, falls back to the logged-in user's id. The date is today's,
        // formatted as yyyy-MM-dd.
        val userId = if (familyExtra != null) familyExtra.member_user_id else UserStateHelper.getInstance().userId
        val request = LatestUricAcidByDateRequest()
        request.get_user_id = userId
        request.get_type = classify
        request.get_date = DateUtil.getCurrentDate("yyyy-MM-dd")
        RetrofitManager.instance.apiService.getLatestUricAcidByDatePoint(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<LatestUricAcidsResponse>> {
                    override fun onSuccess(t: BaseResponse<LatestUricAcidsResponse>) {
                        if (t.header?.ret_result?.isTokenExpired() == true) {
                            MainAppLike.makeToast("登录信息过期，请重新登录")
                            ActivityUtils.logout(mView as Activity)
                            return
                        }

                        // A null body is skipped.
                        t.body?.let {
                            mView.getLastUricAcidByDateSuccess(it)
                        }

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        MainAppLike.makeToast(e.message)

                        // Errors hand null to the view, as getLastBloodSugarByDate does.
                        mView.getLastUricAcidByDateSuccess(null)
                    }

                })
    }

    /**
     * 初始化蓝牙连接
     */
    override fun initBle(callback: IBleCallback, deviceType: BTDeviceSupport.DeviceType) {
        // BleHelper is built on an io thread because subscribeOn sits upstream of that map.
        // initHandler and openBluetooth then run on the main thread. The final observeOn(io) means
        // initBleSuccess is called on an io thread, not the main thread. BleHelper always receives
        // the device type THREEONONE.
        Observable.just(callback)
                .map { BleHelper(mView as Activity, it, BTDeviceSupport.DeviceType.THREEONONE) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The log is written just before initHandler, so it marks that call in the logs.
                Logger.d(" it.initHandler()")
                it.initHandler()
                it
            }.map {
                it.openBluetooth()
                it
            }.observeOn(Schedulers.io())
            .subscribe(object : Observer<BleHelper> {
            override fun onSubscribe(d: Disposable) {
            }

            // Emitted once, because Observable.just carries a single callback.
            override fun onNext(it: BleHelper) {
                mView.initBleSuccess(it)
            }

            override fun onError(e: Throwable) {
                // Errors from building or opening the helper are only printed, and the view is not
                // called.
                e.printStackTrace()
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Cancels only the getLastAllData subscription. After this the composite stays disposed, so
     * any later add to it is disposed at once.
     */
    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
