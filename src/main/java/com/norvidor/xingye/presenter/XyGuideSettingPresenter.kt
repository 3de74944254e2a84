/*
 * Sends a user-modification request through the shared Retrofit API service and reports the result
 * to the guide-setting view. The call runs on the IO scheduler. The view's progress indicator is
 * shown on subscribe and hidden in doFinally on the main thread, whether the call succeeds, fails
 * or is disposed. Each subscription is kept in a CompositeDisposable so that dispose() cancels
 * calls still in flight.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.ModifyUserRequest
import com.norvidor.doctor.mvp.data.response.ModifyUserResponse
import com.norvidor.xingye.CustomSingleObserver
import com.norvidor.xingye.presenter.contract.XyGuideSettingContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class XyGuideSettingPresenter(private val mView: XyGuideSettingContract.View)  : XyGuideSettingContract.Presenter{
    private val mCompositeDisposable = CompositeDisposable()
    override fun modifyUser(request: ModifyUserRequest) {
        RetrofitManager.getInstance().apiService
                .modifyUser(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("上传中")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(object : CustomSingleObserver<BaseResponse<ModifyUserResponse>>(mView as Activity){
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSingleSuccess(t: BaseResponse<ModifyUserResponse>) {
                        if(t.isSuccessful){
                            // The original request is handed back with the body so the view knows
                            // which values were submitted.
                            mView.modifyUserSuccess(t.body,request)
                        }else{
                            MainAppLike.makeToast(t.msg)
                        }
                    }

                })
    }

    override fun dispose() {
        // A disposed CompositeDisposable immediately disposes anything added later, so modifyUser
        // calls made after this are cancelled as soon as they subscribe.
        mCompositeDisposable.dispose()
    }
}
