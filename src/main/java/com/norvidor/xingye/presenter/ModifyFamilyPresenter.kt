/*
 * Turns a CardHoldersFamily record into the list items the family edit screen shows, and submits
 * edits after uploading the chosen photos. getFamilyInfo and getPhotoInfo each build their list
 * inside an Observable map on the io scheduler and hand it to the view on the main thread.
 * modifyFamily first runs the upload use case, copies the returned image sources into the request,
 * and then calls modifyFamily on the API. Every Rx subscription goes into one CompositeDisposable,
 * which dispose clears when the view goes away.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.InfoItemEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.request.EbModifyFamilyRequest
import com.norvidor.xingye.presenter.contract.ModifyFamilyContract
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import model.CardHoldersFamily

class ModifyFamilyPresenter(val mView: ModifyFamilyContract.View) : ModifyFamilyContract.Presenter {

    /**
     * Holds every subscription this presenter starts. Once disposed, any subscription added later
     * is disposed at once.
     */
    val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * One upload use case instance is reused for every modifyFamily call.
     */
    private val uploadUseCase = PhotoEntityUploadFileUseCase()
    /**
     * A null record produces no list and no call to the view.
     */
    override fun getFamilyInfo(cardHoldersFamily: CardHoldersFamily?) {
        if (cardHoldersFamily != null) {
            val disposable: Disposable
            disposable = Observable.just(cardHoldersFamily)
                    .map {
                        val children = mutableListOf<MultiItemEntity>()
                        // Name and ID number always come first. The school row alone passes 1 as
                        // the third constructor argument.
                        var infoItemEntity = InfoItemEntity(InfoItemConstant.NAME, it.getMemberName(), 0)
                        children.add(infoItemEntity)
                        infoItemEntity = InfoItemEntity(InfoItemConstant.ID_NUMBER, it.getIdentityNo(), 0)
                        // isID is set only on the identity-number row.
                        infoItemEntity.isID = true
                        children.add(infoItemEntity)
                        // The relationship string picks the extra rows. A child gets school and
                        // class, a spouse gets phone and work unit, and any other relationship
                        // gets only the two base rows, so the list has either two or four entries.
                        if (FamilyListHelper.isChild(it.getRelationShipString())) {
                            infoItemEntity = InfoItemEntity(InfoItemConstant.CHILDREN_SCHOOL, it.getChildrenSchool(), 1)
                            children.add(infoItemEntity)
                            infoItemEntity = InfoItemEntity(InfoItemConstant.CLASS_NAME, it.getClassName(), 0)
                            children.add(infoItemEntity)
                        } else if (FamilyListHelper.isSpouse(it.getRelationShipString())) {
                            infoItemEntity = InfoItemEntity(InfoItemConstant.PHONE_NUMBER, it.getMobileNo(), 0)
                            children.add(infoItemEntity)
                            infoItemEntity = InfoItemEntity(InfoItemConstant.WORK_UNIT, it.getUnitName(), 0)
                            children.add(infoItemEntity)
                        }
                        children
                    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        mView.showFamilyInfo(it)
                    }
            mCompositeDisposable.add(disposable)
        }
    }

    override fun getPhotoInfo(cardHoldersFamily: CardHoldersFamily?) {
        if (cardHoldersFamily != null) {
            val disposable: Disposable
            disposable = Observable.just(cardHoldersFamily)
                    .map {
                        val children = mutableListOf<MultiItemEntity>()
                        // The header item always comes first and marks the photo section as not
                        // required.
                        val claimItem = PhotoClaimMedicalItem("证件影像", null, "请上传家属身份证明影像（身份证或者户口本)", null)
                        claimItem.required = false
                        children.add(claimItem)
                        // Each non-empty stored image source becomes an already uploaded PhotoVo
                        // (uploadStatus 1) in the identity bucket, with img_src1 placed before
                        // img_src2.
                        if (!TextUtils.isEmpty(it.img_src1)) {
                            val photoVo = PhotoVo()
                            photoVo.imageClassification = "证件影像"
                            photoVo.bucket = Bucket.IDENTITY_IMG
                            photoVo.uploadStatus = 1
                            photoVo.originalPath = it.getImg_src1()
                            children.add(photoVo)
                        }
                        if (!TextUtils.isEmpty(it.img_src2)) {
                            val photoVo = PhotoVo()
                            photoVo.imageClassification = "证件影像"
                            photoVo.bucket = Bucket.IDENTITY_IMG
                            photoVo.uploadStatus = 1
                            photoVo.originalPath = it.getImg_src2()
                            children.add(photoVo)
                        }
                        // A trailing placeholder always ends the list. With no stored image,
                        // children holds only the header (size 1), so it is flagged isEmpty. With
                        // one or two images (size 2 or 3), it is flagged isAdd instead. For
                        // example, only img_src2 set gives header, one photo, then the add
                        // placeholder.
                        val photoVo = PhotoVo()
                        photoVo.imageClassification = "证件影像"
                        photoVo.tips2 = "请上传证件影像"
                        if (children.size == 1) {
                            photoVo.isEmpty = true
                        } else {
                            photoVo.isAdd = true
                        }
                        children.add(photoVo)
                        children
                    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        mView.showPhotoInfo(it)
                    }
            mCompositeDisposable.add(disposable)
        }

    }

    /**
     * Uploads the photo list through UseCaseHandler, then sends the request carrying the resulting
     * image sources. Progress text is set by the upload and hidden either when the API call ends
     * or when the upload reports an error.
     */
    override fun modifyFamily(request: EbModifyFamilyRequest, list: List<PhotoVo>) {
        UseCaseHandler.getInstance().execute(uploadUseCase, PhotoEntityUploadFileUseCase.RequestValues(list), object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            override fun onProgress(current: Int, total: Int) {
                // Shows counts such as 1/2 while the photos upload.
                mView.showProgress("上传中($current/$total)")
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                if (response != null) {
                    val uploadList = response.uploadList
                    // With a null response or an empty upload list, no request is sent.
                    if (!uploadList.isNullOrEmpty()) {
                        val urlList = uploadList.map { it.imgSrc }
                        // Two uploaded sources fill both image fields in order. One source fills
                        // img_src1 and sets img_src2 to null. Any other count leaves both fields
                        // as they were.
                        if (urlList.size == 2) {
                            request.img_src1 = urlList[0]
                            request.img_src2 = urlList[1]
                        } else if(urlList.size == 1) {
                            request.img_src1 = urlList[0]
                            request.img_src2 = null
                        }
                        // The sign header is generated only after the image fields have been
                        // written into the request.
                        val disposable = RetrofitManager.getInstance().apiService.modifyFamily(request.generateSignHeader(), request)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .doFinally {
                                    mView.hideProgress()
                                }
                                .subscribe({
                                    // The adapter is told to update whether or not the server
                                    // reports success.
                                    mView.updateAdapter()
                                    if (it.isSuccessful()) {
                                        mView.modifyFamilySuccess(it.getBody())
                                    } else {
                                        MainAppLike.makeToast(it.getMsg())
                                    }
                                }, RxException({
                                    MainAppLike.makeToast(it.message)
                                }))
                        mCompositeDisposable.add(disposable)
                    }
                }
            }


            // Upload failures end here. Progress is hidden, and an exact match on the fixed
            // message compared below logs out through the view cast to Activity. Any non-null
            // message is also shown as a short toast.
            override fun onError(errorMsg: String?) {
                mView.hideProgress()
                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
                    ActivityUtils.logout(mView as Activity)
                }
                if (errorMsg != null)
                    Toaster.showShort(errorMsg)
            }

        })


    }

    /**
     * Only the school row reacts to a click, passing its position to the view; every other row is
     * ignored.
     */
    override fun onFamilyInfoItemClick(info: InfoItemConstant, position: Int) {
        when (info) {
            InfoItemConstant.CHILDREN_SCHOOL -> {
                mView.showChildrenSchool(position)
            }
            else -> {
            }
        }
    }


    override fun dispose() {
        mCompositeDisposable.dispose()
    }


}
