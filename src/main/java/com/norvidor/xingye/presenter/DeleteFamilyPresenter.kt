/*
 * Handles three network flows for the view: fetching removal details for a member, uploading
 * photos and then submitting a removal request that carries their addresses, and cancelling an
 * application. Each request runs off the main thread and reports back to the view on the main
 * thread. Every subscription goes into one shared CompositeDisposable, which dispose() tears down.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import android.text.TextUtils
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.request.CancelDeleteFamilyRequest
import com.norvidor.doctor.mvp.data.request.DeleteFamilyRequest
import com.norvidor.doctor.mvp.data.response.DelTpaFamilyResponse
import com.norvidor.xingye.presenter.contract.DeleteFamilyContract
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DeleteFamilyPresenter(mView: DeleteFamilyContract.View): DeleteFamilyContract.Presenter {


    private val uploadUseCase = PhotoEntityUploadFileUseCase()
    /**
     * Holds the subscriptions of every call made here, so dispose() cancels all in-flight requests
     * at once; anything added after dispose() is disposed immediately, so the presenter is not
     * reused after that.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private val mView: DeleteFamilyContract.View = mView

    override fun cancelDelTpaApply(mcId: String?, smemberId: String?) {
        val cancelDeleteFamilyRequest = CancelDeleteFamilyRequest(mcId, smemberId)
        // doOnSubscribe sits below subscribeOn, so showProgress runs on the thread that calls this
        // method as soon as it subscribes. doFinally hides the progress after success, error or
        // disposal.
        RetrofitManager.getInstance().apiService.cancelDelTpaApply(cancelDeleteFamilyRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(object : SingleObserver<BaseResult<String>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(t: BaseResult<String>) {
                        if (t.isSuccess) {
                            // A successful reply with null data still reaches cancelSuccess, as an
                            // empty string.
                            mView.cancelSuccess(t.data ?: "")
                        } else {
                            mView.showMessage(t.msg ?: "未知错误")
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.showMessage("取消减保异常" + e.message)
                    }


                })
    }

    override fun deleteFamily(request: DeleteFamilyRequest, images: List<PhotoVo>?) {
        // images must be non-null, because the !! throws before the use case starts. The upload
        // reports progress and then success or error through the callback below, and only a
        // successful upload leads to the removal request.
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(images!!), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue>{
            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                // A null response or an empty upload list ends the flow here without submitting
                // anything.
                if (response == null || response.uploadList.isEmpty()) {
                    return
                }
                // 图片上传后，用图片地址提交减保申请
                val imageList = ArrayList<String>(response.uploadList.size)
                for (vo in response.uploadList) {
                    // Every uploaded item must carry imgSrc or this throws. The addresses keep the
                    // upload order, so three photos give a three-entry list.
                    imageList.add(vo.imgSrc!!)
                }
                // This writes into the caller's request object, so the submitted request carries
                // the new addresses.
                request.images = imageList
                val disposable = RetrofitManager.getInstance()
                        .apiService
                        .deleteEktFamily(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { mView.hideProgress() }
                        .subscribe(Consumer {
                            // The adapter is refreshed on every server reply, successful or not,
                            // before the outcome is reported.
                            mView.updateAdapter()
                            if (it.isSuccess) {
                                mView.deleteFamilySuccess(it.msg ?: "已提交减保申请")
                            } else {
                                MainAppLike.makeToast(it.msg)
                            }
                        }, RxException(Consumer {
                            MainAppLike.makeToast(it.message)
                        }))
                mCompositeDisposable.add(disposable)

            }

            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                // 登录信息过期
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    // The cast requires the view to be an Activity whenever this exact error text
                    // arrives. The message is still toasted after logout starts.
                    ActivityUtils.logout(mView as Activity)
                }
                errorMsg?.let { Toaster.showShort(it) }
            }

            override fun onProgress(current: Int, total: Int) {
                // Each callback replaces the progress text, so current 2 and total 5 shows the
                // counter 2/5.
                mView.showProgress("上传中($current/$total)")
            }

        })
    }


    override fun getDelTpaFamily(mcId: String?, smemberId: String?) {
        // Both ids are required; if either is null, nothing is requested and the view is not
        // notified.
        if (mcId == null || smemberId == null) {
            return
        }
        RetrofitManager.getInstance().apiService.getDelTpaFamilyDetails(mcId, smemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    mView.showProgress("")
                }
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(object : SingleObserver<BaseResult<DelTpaFamilyResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(t: BaseResult<DelTpaFamilyResponse>) {
                        if (t.isSuccess) {
                            // A successful reply with null data leaves the view unchanged.
                            t.data?.let { mView.showDelTpaFamilySuccess(it) }
                        } else {
                            mView.showMessage(t.msg ?: "未知错误")
                            // Business failures and transport errors both close the screen after
                            // showing the message.
                            mView.closeActivity()
                        }
                    }

                    override fun onError(e: Throwable) {
                        mView.showMessage("获取减保信息异常" + e.message)
                        mView.closeActivity()
                    }


                })
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }


}
