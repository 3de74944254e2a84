/*
 * Drives a card activation screen: each method takes one user action, runs the matching ApiService
 * call or local job on a background scheduler and reports the result back to the view on the main
 * thread. The Rx calls show a progress indicator while they run and hide it when they finish, and
 * each subscription goes into one shared CompositeDisposable so that dispose() can cancel it.
 * Photo uploads go through UseCaseHandler instead, and their callbacks hide the progress
 * themselves. After dispose(), any later call is disposed as soon as it is added.
 */
package com.norvidor.xingye.presenter

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.ApiService
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.EbCheckXYIdentityNoRequest
import com.norvidor.doctor.mvp.data.old.request.SendMessageVerifyCodeRequest
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse
import com.norvidor.doctor.mvp.data.request.ActivateCardRequest
import com.norvidor.doctor.mvp.data.request.CheckIdentityRequest
import com.norvidor.xingye.presenter.contract.CardActivateContract
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import com.norvidor.xingye.utils.rxjava.ProcessDispatcher
import com.norvidor.xingye.utils.rxjava.RxJavaProcessDispatchers
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import norvidor.DES3Utils

class CardActivatePresenter @JvmOverloads constructor(private val mView: CardActivateContract.View, internal val service: ApiService, private val processSchedulers: ProcessDispatcher<Scheduler>? = RxJavaProcessDispatchers()) : CardActivateContract.Presenter {
    /**
     * Holds every Rx subscription made here. Once disposed, it disposes anything added later right
     * away.
     */
    private var compositeDisposable: CompositeDisposable
    private var uploadUseCase: PhotoEntityUploadFileUseCase
    private var waterMark: String? = null

    init {
        this.compositeDisposable = CompositeDisposable()
        this.uploadUseCase = PhotoEntityUploadFileUseCase()
    }

    override fun activateCard(request: ActivateCardRequest) {
        // doOnSubscribe comes after subscribeOn, so showProgress runs on the thread that calls
        // activateCard. doFinally runs after either callback, or on disposal, so the progress is
        // always cleared.
        val single = service.activateCard(request.generateSignHeader(), request).subscribeOn(processSchedulers?.suspendSchedulers())
                .observeOn(processSchedulers?.mainSchedulers()).doOnSubscribe { disposable -> mView.showProgress("正在激活卡片") }
                .doFinally { mView.hideProgress() }

        val disposable = single.subscribe(Consumer { response -> mView.activateCardSuccess(response) },
                Consumer<Throwable> { e -> mView.activateCardFail("激活卡片失败: (" + e.message + ")") })
        compositeDisposable.add(disposable)
    }

    override fun checkIdentity(checkIdentityRequest: CheckIdentityRequest) {
        val disposable = service.checkIdentity(checkIdentityRequest).subscribeOn(processSchedulers?.suspendSchedulers())
                .observeOn(processSchedulers?.mainSchedulers()).doOnSubscribe { disposable -> mView.showProgress("正在校验身份证") }
                .doFinally { mView.hideProgress() }
                .subscribe({ result ->
                    if (result.isSuccess) {
                        mView.checkIdentitySuccess(result.data)
                    } else {
                        // A null errorMsg falls back to the fixed default text.
                        mView.checkIdentityFail(result.errorMsg?:"校验身份证失败")
                    }
                },
                        { e -> mView.checkIdentityFail("校验身份证失败: (" + e.message + ")") })
        compositeDisposable.add(disposable)
    }

    override fun checkMobileNo(cardNo: String, mobile: String) {
        // The request is built eagerly, but the flatMap body runs on the io thread because of
        // subscribeOn. So encrypting the mobile number and building the signature header happen
        // off the main thread.
        Single.just(EbCheckXYIdentityNoRequest())
                .flatMap { it ->
                    it.mc_no = cardNo
                    // The raw mobile is encrypted for the request. The unencrypted value is what
                    // checkMobileNoSuccess receives.
                    it.mobile_no = DES3Utils.encryptMode(mobile)
                    service.checkXYIdentityNo(it.generateSignHeader(), it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<EbCheckXYIdentityNoResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        // This call has no progress indicator, and the disposable is added here
                        // because a SingleObserver returns no Disposable from subscribe.
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(checkXYIdentityNoResponseBaseResponse: BaseResponse<EbCheckXYIdentityNoResponse>) {
                        mView.checkMobileNoSuccess(checkXYIdentityNoResponseBaseResponse, mobile)
                    }

                    override fun onError(e: Throwable) {
                        // Errors without a message produce no toast and no failure callback.
                        e.message?.let { mView.showToast(it) }
                    }
                })
    }

    override fun handlePhotoList(list: List<LocalMedia>, requestCode: Int) {
        // The progress is shown directly, before subscribing, because this chain has no
        // doOnSubscribe.
        mView.showProgress("正在处理图片")
        val disposable = Single.just(list)
                .map { it -> PhotoPickerDialog.getResultList(MainAppLike.context, it) }
                .subscribeOn(processSchedulers?.suspendSchedulers())
                .observeOn(processSchedulers?.mainSchedulers())
                .doFinally { mView.hideProgress() }
                .subscribe(Consumer<List<String>> {
                    Logger.d(it)
                    // requestCode is passed through unchanged so the view can tell which picker
                    // produced the photos.
                    mView.showAddPhotos(it, requestCode)
                }, {})
        compositeDisposable.add(disposable)
    }

    override fun sendMessageVerifyCode(mobile: String) {
        Single.just(SendMessageVerifyCodeRequest())
                .flatMap { request ->
                    val encryptedMobile = DES3Utils.encryptMode(mobile)
                    // authType and sendType are fixed values set on every request. Only the
                    // encrypted mobile varies.
                    request.mobileNo = encryptedMobile
                    request.authType = 9
                    request.sendType = 1
                    service.sendMessageVerifyCode(request.generateSignHeader(), request)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mView.showProgress("") }
                .doFinally { mView.hideProgress() }
                .subscribe(object : SingleObserver<BaseResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onSuccess(objectBaseResponse: BaseResponse<Any>) {
                        // A response that arrives without error can still be unsuccessful. In that
                        // case its msg is toasted, and sendMessageVerifyCodeSuccess is not called.
                        if (objectBaseResponse.isSuccessful) {
                            mView.showToast("发送验证码成功")
                            mView.sendMessageVerifyCodeSuccess()
                        } else {
                            objectBaseResponse.msg?.let { mView.showToast(it) }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.message?.let { mView.showToast(it) }
                    }
                })
    }

    override fun uploadPhotos(list: List<PhotoVo>) {
        mView.showProgress("正在上传图片")
        // This call is not tracked in compositeDisposable, so dispose() does not cover it.
        UseCaseHandler.getInstance()
                .execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(list, false),
                        object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
                            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                                mView.hideProgress()
                                // A null response only clears the progress. uploadPhotosSuccess is
                                // not called.
                                if (response != null) {
                                    mView.uploadPhotosSuccess(response.uploadList)
                                }
                            }

                            override fun onError(errorMsg: String?) {
                                mView.hideProgress()
                                mView.uploadPhotosFailed(errorMsg ?: "上传图片失败")
                            }
                        })
    }

    override fun dispose() {
        // Cancels any Rx call still in flight; their doFinally blocks then run and hide the
        // progress.
        compositeDisposable.dispose()
    }

    override fun setWaterMark(waterMark: String?) {
        // Stores the value in waterMark.
        this.waterMark = waterMark
    }
}
