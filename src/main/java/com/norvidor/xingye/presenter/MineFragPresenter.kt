/*
 * Runs the network work for a user profile screen: checking a card, fetching the logged-in user's
 * total points, and uploading an avatar and saving it to the profile. Each Retrofit call
 * subscribes on the io scheduler and delivers results on the main thread through a
 * CustomSingleObserver. Every observer adds its disposable to one shared CompositeDisposable, so
 * dispose() cancels all pending requests at once. The avatar path has two steps: the upload use
 * case sends the file, and on success a modify-user request saves the first returned URL.
 */
package com.norvidor.xingye.presenter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.ModifyUserRequest
import com.norvidor.doctor.mvp.data.old.request.QueryTotalIntegralRequest
import com.norvidor.doctor.mvp.data.old.respone.TotalIntegralResponse
import com.norvidor.doctor.mvp.data.response.CheckCardResponse
import com.norvidor.doctor.mvp.data.response.ModifyUserResponse
import com.norvidor.xingye.CustomSingleObserver
import com.norvidor.xingye.presenter.contract.MineFragContract
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.usecase.FileUploadUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The view must be a Fragment, because every callback casts it to one to get an activity or check
 * isAdded.
 */
class MineFragPresenter(val mView: MineFragContract.View) :
    MineFragContract.Presenter {
    /**
     * Shared by all requests from this presenter; once dispose() runs, RxJava disposes any
     * disposable added later at once.
     */
    val mCompositeDisposable = CompositeDisposable()

    private val fileUploadUseCase: FileUploadUseCase = FileUploadUseCase()

    override fun checkCard(cardNo: String) {
        // requireActivity() throws if the fragment is not attached when this call is made.
        RetrofitManager.getInstance().apiService
            .checkCard(cardNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                CustomSingleObserver<BaseResult<CheckCardResponse>>((mView as Fragment).requireActivity()) {

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Failures are only logged, and nothing is logged when the exception has no
                // message.
                override fun onError(e: Throwable) {
                    e.message?.let { Logger.e(it) }
                }

                override fun onSingleSuccess(t: BaseResult<CheckCardResponse>) {
                    if (t.isSuccess) {
                        // A null data object or a null flag both count as no face check needed.
                        mView.checkCardSuccess(t.data?.isNeedFaceCheck ?: false)
                    } else {
                        Toaster.show(t.errorMsg)
                    }
                }
            })
    }

    override fun queryTotalIntegral() {
        // A logged-out user gets no request and no view callback at all.
        if (!UserStateHelper.getInstance().hasLogin()) {
            return
        }
        val request = QueryTotalIntegralRequest()
        RetrofitManager.getInstance().apiService
            .queryTotalIntegral(request.generateSignHeader(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                CustomSingleObserver<BaseResponse<TotalIntegralResponse>>((mView as Fragment).requireActivity()) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSingleSuccess(t: BaseResponse<TotalIntegralResponse>) {
                    if (t.isSuccessful) {
                        mView.queryTotalIntegralSuccess(t.body)
                    } else {
                        MainAppLike.makeToast(t.msg)
                    }
                }

                override fun onSuccess(t: BaseResponse<TotalIntegralResponse>) {
                }
            })

    }

    /**
     * Passes the local file path straight on, so updateAvatar's argument is a file to upload, not
     * a remote URL.
     */
    override fun uploadAvatar(filePath: String) {
        updateAvatar(filePath)
    }

    override fun updateAvatar(avatarUrl: String) {
        UseCaseHandler.getInstance()
            .execute(
                fileUploadUseCase,
                FileUploadUseCase.RequestValues(avatarUrl, Bucket.ZHEB),
                object : UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue> {
                    override fun onProgress(current: Int, max: Int) {
                        super.onProgress(current, max)
                    }

                    override fun onSuccess(response: FileUploadUseCase.ResponseValue?) {
                        // The upload may finish after the fragment is detached, and the code below
                        // calls requireActivity(), so it stops here instead.
                        if (!(mView as Fragment).isAdded) return
                        // A null response, a null list or an empty list ends the flow silently,
                        // with no view callback.
                        response?.uploadList?.let {
                            if (it.isNotEmpty()) {
                                // Only the first uploaded entry is used, even if several come
                                // back.
                                val url = it[0].url
                                val request = ModifyUserRequest()
                                request.head_thumb = url
                                RetrofitManager.getInstance().apiService
                                    .modifyUser(request.generateSignHeader(), request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object :
                                        CustomSingleObserver<BaseResponse<ModifyUserResponse>>(
                                            (mView as Fragment).requireActivity()
                                        ) {
                                        override fun onSubscribe(d: Disposable) {
                                            mCompositeDisposable.add(d)
                                        }

                                        override fun onSingleSuccess(t: BaseResponse<ModifyUserResponse>) {
                                            if (t.isSuccessful) {
                                                // The view gets the URL from the upload step, not
                                                // from the modify-user response.
                                                mView.uploadAvatarSuccess(url)
                                                t.body?.task_score?.let { taskScore ->
                                                    val score = taskScore.toInt()
                                                    // The reward toast shows only for a positive score:
                                                    // 5 shows a toast with 5 in it, while 0 or less
                                                    // shows nothing.
                                                    if (score > 0) {
                                                        MainAppLike.showToastCenter("恭喜,收获${score}个健康豆～")
                                                    }
                                                }
                                            } else {
                                                MainAppLike.makeToast(t.msg)
                                            }
                                        }
                                    })
                            }
                        }
                    }

                    override fun onError(errorMsg: String?) {
                        // Only this exact expired-login message, arriving while the fragment is
                        // attached, triggers a logout; every other error is ignored.
                        if (TextUtils.equals("登录信息过期，请重新登录", errorMsg) && (mView as Fragment).isAdded) {
                            // The view is a Fragment; log out through its host activity
                            ActivityUtils.logout((mView as Fragment).requireActivity())
                        }
                    }
                }
            )
    }

    override fun dispose() {
        // Cancels every request still running, so callbacks no longer reach a destroyed view; do
        // not reuse the presenter after this.
        mCompositeDisposable.dispose()
    }
}
