/*
 * Presenter for a problem-claim photo screen: it uploads photos through a shared upload use case,
 * then sends the resulting image paths or photo records to the backend with Retrofit and RxJava,
 * and reports progress, results and errors back to the view. Every network chain subscribes on the
 * io scheduler and observes on the main thread. Most chains show a progress message in
 * doOnSubscribe and hide it in doFinally. All subscriptions go into one CompositeDisposable, which
 * dispose() tears down. The view is cast to Activity for logout and for RxException, so an
 * implementation of the view that is not an Activity fails with a ClassCastException on those
 * paths.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.DeleteProblemCaseRequest
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.xingye.presenter.contract.ProblemPhotoUploadContract
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The view is held for the presenter's whole life and is called from upload callbacks and from
 * main-thread Rx callbacks.
 */
class ProblemPhotoUploadPresenter(
    var mView: ProblemPhotoUploadContract.View,
) : ProblemPhotoUploadContract.Presenter {
    /**
     * Collects every Rx subscription so that dispose() cancels in-flight requests. Once it has
     * been disposed, RxJava disposes anything added to it at once, so the presenter must not be
     * reused after dispose().
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * A single use-case instance serves both upload flows, addImagesAndSubmit and addPhotoClaim.
     */
    private val uploadUseCase = PhotoEntityUploadFileUseCase()

    /**
     * Returns true only when the response header flags an expired token; it then shows a message
     * and logs the user out, and callers stop handling the response. A null header or a null
     * ret_result counts as not expired.
     */
    private fun validateToken(t: BaseResponse<*>): Boolean {
        if (t.header?.ret_result?.isTokenExpired == true) {
            mView.showMessage("登录信息过期，请重新登录")
            ActivityUtils.logout(mView as Activity);
            return true
        }
        return false
    }

    /**
     * Uploads only the photos that are new compared with the case's existing error images, then
     * submits the uploaded image paths together with the flag, the image map and the return type
     * in one request.
     */
    override fun addImagesAndSubmit(
        caseInfo: ProblemClaimDetail,
        list: List<PhotoVo>,
        imageMap: Map<String, String>,
        fundClaimFlag: Int,
        returnType: Int?,
    ) {
        val uploads = arrayListOf<PhotoVo>()
        // This list is null when the case has no error image list, and the filter below then skips
        // every photo, so an empty upload list is sent.
        val allImages = caseInfo.errorImageList?.map { it.imgSrc }
        list.forEach {
            // A photo is kept only if its originalPath is not an existing error image. For
            // example, existing sources [a, b] and photos with paths [a, c] leave only c to
            // upload.
            if (allImages != null && !allImages.contains(it.originalPath)) {
                it.bucket = Bucket.TPA
                uploads.add(it)
            }
        }
        // The callbacks below run the submit step only after the whole upload has succeeded.
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(uploads), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onProgress(current: Int, total: Int) {
                mView.showProgress("上传中($current/$total)")
            }

            // Upload errors hide progress and log out when the message equals the login-expired
            // text. The message is then toasted in either case.
            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity);
                }
                errorMsg?.let { Toaster.showShort(it) }
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                response?.let {
                    // A case without a divisional case number returns here, so nothing is
                    // submitted.
                    val divisionalCaseNo = caseInfo.divisionalCaseNo ?: return
                    val images = arrayListOf<String>()
                    // mapNotNull drops any upload result whose imgSrc is null, so the request
                    // carries only real paths.
                    images.addAll(response.uploadList.mapNotNull { it.imgSrc })
                    val request =
                        SubmitProblemRequest(divisionalCaseNo, images, fundClaimFlag, imageMap, returnType)
                    val disposable =
                        RetrofitManager.getInstance()
                            .apiService
                            .addImagesAndSubmit(request)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe {
                                mView.showProgress("正在提交...")
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                mView.hideProgress()
                            }
                            .subscribe(
                                { result ->
                                    if (result.isSuccess) {
                                        mView.addImagesAndSubmitSuccess()
                                    } else {
                                        MainAppLike.makeToast(result.msg)
                                    }
                                }, RxException({
                                    MainAppLike.makeToast(it.message)
                                }, mView as Activity)
                            )
                    mCompositeDisposable.add(disposable)
                }
            }
        })
    }

    /**
     * Uploads every given photo, then builds the full photo list for the claim request and posts
     * it. The kept correct images come first, then the newly uploaded ones.
     */
    override fun addPhotoClaim(
        request: PhotoClaimRequest,
        caseInfo: ProblemClaimDetail?,
        list: List<PhotoVo>,
    ) {
        // Progress is shown before the upload starts, and onProgress then updates it with
        // current/total counts.
        mView.showProgress("上传中...")
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(list), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onProgress(current: Int, total: Int) {
                mView.showProgress("上传中($current/$total)")
            }

            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity);
                }
                errorMsg?.let { Toaster.showShort(it) }
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                response?.let {
                    val photos = arrayListOf<PhotoVo>()
                    // When caseInfo is null, both the kept correct images and the delete list are
                    // skipped, and only uploaded photos are sent.
                    caseInfo?.apply {
                        onlyCorrectImages?.forEach {
                            // Empty entries are skipped. For example, onlyCorrectImages ["x", ""]
                            // with one uploaded "y" gives photos [x, y].
                            if (!TextUtils.isEmpty(it)) {
                                val vo = PhotoVo()
                                vo.imgSrc = it;
                                photos.add(vo);
                            }
                        }
                        // Only in this mode are delImages set: they are the imgNo of photos whose
                        // refundType equals "003". An empty array is still assigned when no photo
                        // matches.
                        if (isSupportGiveUpToPay) {
                            val deleteImages = arrayListOf<String>()
                            list.forEach {
                                if (it.refundType == "003") {
                                    it.imgNo?.let { item -> deleteImages.add(item) }
                                }
                            }
                            request.delImages = deleteImages.toTypedArray()
                        }
                    }
                    // Each upload result is reduced to a PhotoVo that carries only its imgSrc
                    // before it is converted.
                    if (response.uploadList.isNotEmpty()) {
                        val uploadList = response.uploadList.map {
                            val vo = PhotoVo()
                            vo.imgSrc = it.imgSrc
                            vo
                        }
                        photos.addAll(uploadList)
                    }
                    val photoList = arrayListOf<PhotoBo>()
                    photos.forEach {
                        photoList.add(it.convertToPhotoBo())
                    }
                    request.photoList = photoList
                    // This chain is not stored in a variable. Its disposable is registered in
                    // onSubscribe so that dispose() can still cancel it.
                    RetrofitManager.getInstance()
                            .apiService
                            .addPhotoClaim(request.requestUrl, request.createRequestBody())
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe {
                                mView.showProgress("提交中...")
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                mView.hideProgress()
                            }
                            .subscribe(object : SingleObserver<BaseResponse<PhotoClaimResponse>> {
                                override fun onSubscribe(d: Disposable) {
                                    mCompositeDisposable.add(d)
                                }

                                override fun onSuccess(t: BaseResponse<PhotoClaimResponse>) {
                                    // The token check runs before the success flag, so an expired
                                    // session always leads to logout instead of an error message.
                                    if (validateToken(t)) return
                                    if (t.isSuccessful) {
                                        // A successful response with a null body produces no
                                        // callback to the view.
                                        t.body?.let { mView.addPhotoClaimSuccess(it) }
                                    } else {
                                        t.msg?.let { mView.showMessage(it) }
                                    }

                                }

                                // Transport errors only show their message, and there is no logout
                                // check on this path.
                                override fun onError(e: Throwable) {
                                    e.message?.let { mView.showMessage(it) }
                                }
                            })
                }
            }
        })
    }

    /**
     * Deletes a problem case by number and follows the same Single pattern as addPhotoClaim, with
     * token validation.
     */
    override fun deleteCase(caseNo: String) {
        val request = DeleteProblemCaseRequest()
        request.caseNo = caseNo
        RetrofitManager.getInstance()
                .apiService
                .deleteProblemCase(request.requestUrl, request.createRequestBody())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView.showProgress("删除中...")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mView.hideProgress()
                }
                .subscribe(object : SingleObserver<BaseResponse<Any>> {
                    override fun onError(e: Throwable) {
                        e.message?.let { mView.showMessage(it) }
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onSuccess(t: BaseResponse<Any>) {
                        if (validateToken(t)) return
                        if (t.isSuccessful) {
                            // deleteSuccess fires only when the successful response also has a
                            // non-null body.
                            t.body?.let { mView.deleteSuccess() }
                        } else {
                            t.msg?.let { mView.showMessage(it) }
                        }
                    }
                })
    }

    /**
     * Sends the divisional case back with the needPhotoClaim flag, and on success only notifies
     * the view.
     */
    override fun divisionalCaseBack(divisionNo: String, needPhotoClaim: Int) {
        val disposable =
                RetrofitManager.getInstance()
                        .apiService
                        .divisionalCaseBack(divisionNo, needPhotoClaim)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            mView.showProgress("加载中...")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            mView.hideProgress()
                        }
                        .subscribe(
                                { result ->
                                    if (result.isSuccess) {
                                        mView.divisionalCaseBackSuccess()
                                    } else {
                                        MainAppLike.makeToast(result.msg)
                                    }
                                }, RxException({
                            MainAppLike.makeToast(it.message)
                        }, mView as Activity)
                        )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Builds the flat list of headers and photo tiles the view shows, and as a side effect
     * rebuilds caseInfo.onlyCorrectImages. There is no subscribeOn, so the mapping runs on the
     * calling thread during subscribe, while results and doFinally are delivered on the main
     * thread.
     */
    override fun generateErrorList(caseInfo: ProblemClaimDetail) {
        mCompositeDisposable.add(Observable.just(caseInfo).map {
            // The list is reset on each call so that repeated calls do not accumulate images. It
            // starts as a copy of all case images.
            caseInfo.onlyCorrectImages = arrayListOf()
            caseInfo.images?.run { caseInfo.onlyCorrectImages?.addAll(this) }
            val list = arrayListOf<MultiItemEntity>()
            // A case reason adds a header with error_count 0, followed by an empty placeholder
            // tile in the same classification.
            if (!it.caseReason.isNullOrEmpty()) {
                val doubtItem = ProblemMedicalItem()
                doubtItem.errorName = it.caseReason
                doubtItem.typeName = "案件问题"
                doubtItem.refund_type = ""
                doubtItem.error_count = 0
                list.add(doubtItem)
                val photoVo = PhotoVo()
                photoVo.isEmpty = true
                photoVo.imageClassification = "案件问题"
                list.add(photoVo)
            }

            it.errorImageList?.run {
                // The total is captured once, so every error header carries the overall count. For
                // example, three error images give each header an error_count of 3.
                val size = size
                forEach { imageItem ->
                    val errorItem = ProblemMedicalItem()
                    errorItem.errorName = imageItem.errorReason
                    // The header typeName and both tiles use the same error id as their
                    // classification, which ties the existing photo and its add tile to that
                    // header. Each error image therefore adds three entries: a case reason plus
                    // two error images gives 2 + 2×3 = 8.
                    errorItem.typeName = imageItem.caseImageErrorId.toString()
                    errorItem.error_count = size
                    list.add(errorItem)
                    val photoVo = PhotoVo()
                    photoVo.originalPath = imageItem.imgSrc
                    photoVo.imageClassification = imageItem.caseImageErrorId.toString()
                    photoVo.imgNo = imageItem.seqNo
                    photoVo.setAutoRemoveMode()
                    list.add(photoVo)
                    val addPhotoVo = PhotoVo()
                    addPhotoVo.imageClassification = imageItem.caseImageErrorId.toString()
                    addPhotoVo.isAdd = true
                    list.add(addPhotoVo)
                    // Unless give-up-to-pay is supported, an image flagged as an error is removed
                    // from the correct images, so addPhotoClaim does not resend it.
                    if (!caseInfo.isSupportGiveUpToPay) {
                        caseInfo.onlyCorrectImages?.remove(imageItem.imgSrc)
                    }
                }
            }
            // When there is neither a case reason nor any error image, the doubt reason becomes
            // the single header, followed by an empty placeholder.
            if (list.isEmpty()) {
                val doubtItem = ProblemMedicalItem()
                doubtItem.errorName = caseInfo.doubtReason
                doubtItem.typeName = "案件问题"
                list.add(doubtItem)
                val photoVo = PhotoVo()
                photoVo.isEmpty = true
                photoVo.imageClassification = "案件问题"
                list.add(photoVo)
            }
            list
        }
            .doOnSubscribe {
                mView.showProgress("加载中...")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mView.hideProgress()
            }
            .subscribe(
                { result ->
                    mView.showErrorList(result)
                }, {
                    Logger.d(it.message)
                }
            ))
    }

    /**
     * Loads the return address with no progress indicator. Failures are both logged and toasted.
     */
    override fun getClaimReturnAddress(mcId: String) {
        val disposable =
                RetrofitManager.getInstance()
                        .apiService
                        .getClaimReturnAddress(mcId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result ->
                                    if (result.isSuccess) {
                                        // The view is called only when the data is non-null.
                                        result.data?.let { mView.showClaimReturnAddress(it) }
                                    } else {
                                        MainAppLike.makeToast(result.msg)
                                    }
                                }, RxException({
                            it.message?.let { message -> Logger.e(message) }
                            MainAppLike.makeToast(it.message)
                        }, mView as Activity)
                        )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Loads division details. A non-success result is ignored silently, and only stream errors are
     * toasted.
     */
    override fun getDivisionDetail(divisionNo: String) {
        val disposable =
                RetrofitManager.getInstance()
                        .apiService
                        .getDivisionDetail(divisionNo)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            mView.showProgress("加载中...")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            mView.hideProgress()
                        }
                        .subscribe(
                                { result ->
                                    if (result.isSuccess) {
                                        result.data?.let { mView.getDivisionDetailSuccess(it) }
                                    }
                                }, RxException({
                            MainAppLike.makeToast(it.message)
                        }, mView as Activity)
                        )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Uses the same submit endpoint as addImagesAndSubmit but sends no images, flag or image map,
     * and adds caseReturnType. The divisional case number is passed even when it is null.
     */
    override fun submitCase(caseInfo: ProblemClaimDetail, returnType: Int?, caseReturnType: Int?) {
        val divisionalCaseNo = caseInfo.divisionalCaseNo
        val request =
                SubmitProblemRequest(divisionalCaseNo, null, null, null, returnType, caseReturnType)
        val disposable =
                RetrofitManager.getInstance()
                        .apiService
                        .addImagesAndSubmit(request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            mView.showProgress("正在提交...")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            mView.hideProgress()
                        }
                        .subscribe(
                                { result ->
                                    if (result.isSuccess) {
                                        mView.addImagesAndSubmitSuccess()
                                    } else {
                                        MainAppLike.makeToast(result.msg)
                                    }
                                }, RxException({
                            MainAppLike.makeToast(it.message)
                        }, mView as Activity)
                        )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Cancels every request still pending. The composite cannot be reused after this call.
     */
    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
