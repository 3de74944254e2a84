/*
 * Runs a face verification request and reports its outcome to the view. Each call waits one
 * second, encrypts the user name, identity number and face image with DES3Utils, then sends the
 * copy through the repository. Results are delivered on the main thread. Progress is shown on
 * subscribe and hidden in doFinally, so it clears on success, error or disposal. Every
 * subscription is held in compositeDisposable until dispose().
 */
package com.belvodor.lib.facecheck.ui.presenters

import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.repository.remote.FaceCheckRepository
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.ui.presenters.contract.CollectVerifyContract
import com.belvodor.lib.utils.DES3Utils
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CollectVerifyPresenter(
    private val mView: CollectVerifyContract.View,
    private val repository: FaceCheckRepository,
) : CollectVerifyContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun faceCheck(faceCheckRequest: FaceCheckRequest) {
        // The 1000 ms delay comes before both the encryption and the network call.
        compositeDisposable.add(
            Single.just(faceCheckRequest)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap {
                    // copy keeps every other field as given; only these three are encrypted.
                    val encryptedRequest = faceCheckRequest.copy(
                        userName = DES3Utils.encryptMode(it.userName),
                        identityNo = DES3Utils.encryptMode(it.identityNo),
                        faceImg = DES3Utils.encryptMode(it.faceImg)
                    )
                    // The repository's Single becomes the result of the whole chain.
                    repository.requestFaceCheck(encryptedRequest)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Sitting below subscribeOn, this runs on the thread that calls faceCheck.
                    mView.showProgress("")
                }.doFinally {
                    mView.hideProgress()
                }.subscribe({ entity ->
                    entity?.let {
                        // Success and failure both carry the server's responseCode and
                        // responseMessage; only the boolean differs, and it comes from
                        // isSuccess().
                        if (entity.isSuccess()) {
                            mView.faceCheckResult(true, FaceCheckResultEntity(entity.responseCode, entity.responseMessage))
                        } else {
                            mView.faceCheckResult(false, FaceCheckResultEntity(entity.responseCode, entity.responseMessage))
                        }
                    }
                }, { throwable ->
                    throwable?.printStackTrace()
                    Logger.e(throwable.toString())

                    // Any error is reported as code -1 with the throwable's message, or a fallback
                    // text when the message is null.
                    mView.faceCheckResult(false, FaceCheckResultEntity(-1, throwable.message?:"未知错误"))
                })
        )
    }

    /**
     * After this, in-flight requests are cancelled. Any later faceCheck subscription added to the
     * disposed composite is disposed at once.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }

}
