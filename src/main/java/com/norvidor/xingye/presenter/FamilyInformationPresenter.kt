/*
 * Presenter for a family-member information screen: it builds the form rows for a new or existing
 * family member, turns row clicks into view pickers, and sends add, modify, cancel-modify and
 * delete calls to the API service. Add and modify first run the photo upload use case through
 * UseCaseHandler, copy the returned image sources into the request, and only then post the
 * request. Each network call runs on the io scheduler, delivers on the main thread, hides the
 * view's progress in doFinally and reports results back through FamilyInformationContract.View.
 * Every subscription is kept in one CompositeDisposable, so dispose() must be called when the view
 * goes away.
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
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.SelectItemEntity
import com.norvidor.doctor.mvp.data.entity.TitleItemEntity
import com.norvidor.doctor.mvp.data.old.request.DeleteFamilyOldRequest
import com.norvidor.doctor.mvp.data.old.request.EbXyCancelModifyFamily
import com.norvidor.doctor.mvp.data.request.NewAddFamilyRequest
import com.norvidor.xingye.activity.FamilyInformationActivity
import com.norvidor.xingye.presenter.contract.FamilyInformationContract
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase.RequestValues
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase.ResponseValue
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import com.welveto.utils.CommAppUtils
import com.welveto.utils.TimeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.CardHoldersFamily

/**
 * The view must also be an Activity for the expired-login branch in the upload callbacks, which
 * casts it.
 */
class FamilyInformationPresenter(val mView: FamilyInformationContract.View) : FamilyInformationContract.Presenter {

    /**
     * Holds every subscription made here; once it is disposed, RxJava disposes anything added
     * later at once, so calls after dispose() no longer reach the view.
     */
    private val mCompositeDisposable = CompositeDisposable()
    //上传图片
    private val uploadUseCase = PhotoEntityUploadFileUseCase()
    /**
     * 添加家属
     */
    override fun addFamily(request: NewAddFamilyRequest, list: List<PhotoVo>) {
        // Photos are uploaded first; the API request is built inside onSuccess, so it is sent only
        // after the upload use case reports success with at least one result.
        UseCaseHandler.getInstance()
                .execute(uploadUseCase, RequestValues(list,false),
                        object : UseCase.UseCaseCallback<ResponseValue?> {
                            override fun onSuccess(response: ResponseValue?) {
                                if (response != null) {
                                    if (response.uploadList.isNotEmpty()) {
                                        // Each upload result's imgSrc becomes one URL in the same
                                        // order, e.g. two uploaded photos give a two-element list
                                        // that replaces relationImgSrcs.
                                        var urls = response?.uploadList?.map { it?.imgSrc!! } as ArrayList<String?>?
                                        request.familyInfo?.relationImgSrcs = urls
                                        // doFinally hides the progress whether the call succeeds,
                                        // fails or is disposed.
                                        val single = RetrofitManager.getInstance().getApiService()
                                                .addEktFamily(request)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doFinally{
                                                    mView.hideProgress()
                                                }
                                        val disposable = single.subscribe({
                                            // The adapter is refreshed before the result is
                                            // checked, so it also runs for responses that report
                                            // failure.
                                            mView.updateAdapter()
                                            if (it.isSuccess) {
                                                mView.addFamilySuccess()
                                            } else {
                                                MainAppLike.makeToast(it.msg)
                                            }
                                        }, RxException({
                                            // The error handler is an RxException built with this
                                            // lambda, which toasts the error's message.
                                            MainAppLike.makeToast(it.message)
                                        }))
                                        // Tracked so dispose() can stop the response from reaching
                                        // the view.
                                        mCompositeDisposable.add(disposable)
                                    }
                                }
                            }

                            override fun onError(errorMsg: String?) {
                                mView.hideProgress()
                                // Only an exact match of this login-expired text logs out, and the
                                // cast requires the view to be an Activity; the message is still
                                // toasted afterwards.
                                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)){
                                    ActivityUtils.logout(mView as Activity)
                                }
                                if (errorMsg != null) {
                                    Toaster.showShort(errorMsg)
                                }
                            }

                            override fun onProgress(current: Int, total: Int) {
                                // Progress text counts files, e.g. current 2 of total 5 shows
                                // 上传中(2/5).
                                mView.showProgress("上传中($current/$total)")
                            }
                        })
    }

    /**
     * Sends the request together with the header from its own generateSignHeader; unlike add and
     * modify there is no upload step.
     */
    override fun cancelModifyFamily(request: EbXyCancelModifyFamily) {
        val single = RetrofitManager.getInstance().getApiService()
                .doYyCancelFamily(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{
                    mView.hideProgress()
                }
        val disposable = single.subscribe({
            mView.updateAdapter()
            // This response type reports success through isSuccessful rather than isSuccess.
            if (it.isSuccessful) {
                mView.cancelModifyFamilySuccess()
            } else {
                MainAppLike.makeToast(it.msg)
            }
        }, RxException({
            MainAppLike.makeToast(it.message)
        }))
        mCompositeDisposable.add(disposable)
    }

    /**
     * Copies the three ids from the given family; a null family leaves all three null in the
     * request.
     */
    override fun deleteFamily(cardHoldersFamily: CardHoldersFamily?) {
        val request = DeleteFamilyOldRequest()
        request.mcId = cardHoldersFamily?.mcId
        request.memberId = cardHoldersFamily?.memberId
        request.smemberId = cardHoldersFamily?.smemberId
        val single = RetrofitManager.getInstance().getApiService()
                .deleteFamilyOld(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally{
                    mView.hideProgress()
                }
        val disposable = single.subscribe({
            // No adapter refresh happens here; only deleteSuccess or a toast follows.
            if (it.isSuccessful) {
                mView.deleteSuccess()
            } else {
                MainAppLike.makeToast(it.msg)
            }
        }, RxException({
            MainAppLike.makeToast(it.message)
        }))
        mCompositeDisposable.add(disposable)
    }

    /**
     * Maps the clicked row type to the matching picker and passes the row position through; any
     * other row type does nothing.
     */
    override fun onItemClick(info: InfoItemConstant, position: Int) {
        when (info) {
            InfoItemConstant.RELATIONSHIP -> mView.showRelationShip(position)
            InfoItemConstant.ID_TYPE -> mView.showCertification(position)
            // Both date rows share one date picker; the position tells the view which row to fill.
            InfoItemConstant.BIRTHDAY, InfoItemConstant.PRESERVATION_TIME -> mView.showDatePicker(position)
            InfoItemConstant.WORK_CITY, InfoItemConstant.HEALTH_INSURED_CITY -> mView.showSelectArea(position)
            else -> {
            }
        }
    }

    /**
     * Same flow as addFamily, but the request goes to modifyEktFamily and success is also reported
     * through addFamilySuccess.
     */
    override fun modifyEktFamily(request: NewAddFamilyRequest, list: List<PhotoVo>) {
        UseCaseHandler.getInstance()
                .execute(uploadUseCase, RequestValues(list,false),
                        object : UseCase.UseCaseCallback<ResponseValue?> {
                            override fun onSuccess(response: ResponseValue?) {
                                if (response != null) {
                                    if (response.uploadList.isNotEmpty()) {
                                        // Same URL mapping as in addFamily.
                                        var urls = response?.uploadList?.map { it?.imgSrc!! } as ArrayList<String?>?
                                        request.familyInfo?.relationImgSrcs = urls
                                        val single = RetrofitManager.getInstance().getApiService()
                                                .modifyEktFamily(request)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doFinally{
                                                    mView.hideProgress()
                                                }
                                        val disposable = single.subscribe({
                                            mView.updateAdapter()
                                            if (it.isSuccess) {
                                                mView.addFamilySuccess()
                                            } else {
                                                MainAppLike.makeToast(it.msg)
                                            }
                                        }, RxException({
                                            MainAppLike.makeToast(it.message)
                                        }))
                                        mCompositeDisposable.add(disposable)
                                    }
                                }
                            }

                            // Same handling as addFamily: hide progress, log out on the exact
                            // expired-login text, then toast any non-null message.
                            override fun onError(errorMsg: String?) {
                                mView.hideProgress()
                                if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)){
                                    ActivityUtils.logout(mView as Activity)
                                }
                                if (errorMsg != null) {
                                    Toaster.showShort(errorMsg)
                                }
                            }

                            override fun onProgress(current: Int, total: Int) {
                                mView.showProgress("上传中($current/$total)")
                            }
                        })
    }


    /**
     * Builds the rows inside map on the io scheduler and hands the finished list to showItemList
     * on the main thread. With a family member the rows mirror its stored data and some rows
     * appear only in edit mode 2; without one a fixed blank form is produced.
     */
    override fun getItemList(cardHoldersFamily: CardHoldersFamily?, @FamilyInformationActivity.EditMode familyEditMode: Int) {
        Observable.just(true)
                .map {
                    val itemList = ArrayList<MultiItemEntity>()
                    // A non-null family gives rows filled from its fields, each row's item mode
                    // chosen from familyEditMode.
                    if (cardHoldersFamily != null) {
                        // Edit modes 0 and 1 give item mode 2, any other gives item mode 0
                        itemList.add(InfoItemEntity(InfoItemConstant.NAME,
                                cardHoldersFamily.memberName,
                                if (familyEditMode == 0
                                        || familyEditMode == 1) {
                                    2
                                } else {
                                    0
                                }))
                        // idType is turned into a string before CommAppUtils maps it to display
                        // text.
                        itemList.add(InfoItemEntity(InfoItemConstant.ID_TYPE,
                                CommAppUtils.idnoType(cardHoldersFamily.idType.toString()),
                                getEditMode(familyEditMode)))
                        val idInfo = InfoItemEntity(InfoItemConstant.ID_NUMBER,
                                cardHoldersFamily.identityNo,
                                if (familyEditMode == 0
                                        || familyEditMode == 1) {
                                    2
                                } else {
                                    0
                                })
                        // Both branches set isID on the ID_NUMBER row.
                        idInfo.isID = true
                        itemList.add(idInfo)
                        // In edit mode 2 gender becomes a choice row, added only when the family
                        // has gender text; in other modes a plain gender row is always added.
                        if (familyEditMode == 2) {
                            if (cardHoldersFamily.genderTextByNumber.isNotEmpty()) {
                                val genderItems = listOf("男", "女")
                                val itemEntity = SelectItemEntity(InfoItemConstant.GENDER, genderItems,
                                        cardHoldersFamily.genderTextByNumber,
                                        genderItems.indexOf(cardHoldersFamily.genderTextByNumber).coerceAtLeast(0))
                                itemList.add(itemEntity)
                            }
                        } else {
                            itemList.add(InfoItemEntity(InfoItemConstant.GENDER,
                                    cardHoldersFamily.genderTextByNumber))
                        }
                        // The birthday row is left out when formatting yields an empty string.
                        val birthday = TimeUtil.getDateYmd(cardHoldersFamily.birthday)
                        if (birthday.isNotEmpty()) {
                            itemList.add(InfoItemEntity(InfoItemConstant.BIRTHDAY,
                                    birthday, getEditMode(familyEditMode)))
                        }
                        // relationship is converted to Int to look up its display name.
                        itemList.add(InfoItemEntity(InfoItemConstant.RELATIONSHIP,
                                FamilyListHelper.getRelationNameByType(cardHoldersFamily.relationship.toInt()),
                                getEditMode(familyEditMode)))
                        // States -1 and 2 always add the work city row, using an empty string for
                        // a null or empty city; 3, 4 and 5 add none; any other state adds a row
                        // with no value only when isPass is false.
                        when (cardHoldersFamily.newCheckState) {
                            -1,
                            2 -> {
                                itemList.add(InfoItemEntity(InfoItemConstant.WORK_CITY,
                                        if (TextUtils.isEmpty(cardHoldersFamily.workingCity))
                                            "" else cardHoldersFamily.workingCity,
                                        getEditMode(familyEditMode)))
                            }
                            // No work city item for these check states
                            3,
                            4,
                            5 -> {
                            }
                            else -> {
                                if (!cardHoldersFamily.isPass) {
                                    itemList.add(InfoItemEntity(InfoItemConstant.WORK_CITY,
                                            null,
                                            getEditMode(familyEditMode)))
                                }
                            }
                        }
                        if (familyEditMode == 2) {
                            // The preselected index comes from the stored number: a nonzero value
                            // v selects v - 1, e.g. 3 selects index 2, while 0 selects index 5,
                            // the last of the six options.
                            val itemEntity = SelectItemEntity(InfoItemConstant.HEALTH_INSURED, listOf("省医保", "市医保", "居民医保", "现役军人", "铁路医保", "无医保"),
                                    CommAppUtils.insuredToStr(cardHoldersFamily.isMedicineInsurance),
                                    if (cardHoldersFamily.isMedicineInsurance != 0)
                                        cardHoldersFamily.isMedicineInsurance - 1 else 5)
                            itemList.add(itemEntity)
                        } else {
                            // Outside edit mode 2 a stored value of 0 adds no insurance row at
                            // all.
                            if (cardHoldersFamily.isMedicineInsurance != 0) {
                                itemList.add(InfoItemEntity(InfoItemConstant.HEALTH_INSURED,
                                        CommAppUtils.insuredToStr(cardHoldersFamily.isMedicineInsurance)))
                            }
                        }

                        // With neither province nor city, only edit mode 2 gets an empty row;
                        // otherwise the two parts are joined with null read as empty, e.g.
                        // province "P" with a null city gives "P".
                        if (TextUtils.isEmpty(cardHoldersFamily.medicineInsuranceProvince)
                                && TextUtils.isEmpty(cardHoldersFamily.medicineInsuranceCity)) {
                            if (familyEditMode == 2) {
                                itemList.add(InfoItemEntity(InfoItemConstant.HEALTH_INSURED_CITY,
                                        null,
                                        1))
                            }
                        } else {
                            itemList.add(InfoItemEntity(InfoItemConstant.HEALTH_INSURED_CITY,
                                    "${cardHoldersFamily.medicineInsuranceProvince ?: ""}${cardHoldersFamily.medicineInsuranceCity ?: ""}",
                                    getEditMode(familyEditMode)))
                        }
                        // A stored start time is shown through getDateYMD, not the getDateYmd used
                        // for the birthday; without one, only edit mode 2 adds an empty row with
                        // item mode 1.
                        if (!TextUtils.isEmpty(cardHoldersFamily.startRelationTime)) {
                            itemList.add(InfoItemEntity(InfoItemConstant.PRESERVATION_TIME,
                                    TimeUtil.getDateYMD(cardHoldersFamily.startRelationTime),
                                    getEditMode(familyEditMode)))
                        } else if (familyEditMode == 2) {
                            itemList.add(InfoItemEntity(InfoItemConstant.PRESERVATION_TIME,
                                    null,
                                    1))
                        }
                    } else {
                        // New-member form: a title row, then every field in fixed order, with the
                        // ID type preset to 身份证 and both choice rows built without a selected
                        // value.
                        itemList.add(TitleItemEntity("家属信息"))
                        itemList.add(InfoItemEntity(InfoItemConstant.NAME, null, 0))
                        itemList.add(InfoItemEntity(InfoItemConstant.ID_TYPE, "身份证", 1))
                        val item = InfoItemEntity(InfoItemConstant.ID_NUMBER, null, 0)
                        item.isID = true
                        itemList.add(item)
                        itemList.add(SelectItemEntity(InfoItemConstant.GENDER, listOf("男", "女")))
                        itemList.add(InfoItemEntity(InfoItemConstant.BIRTHDAY, null, 1))
                        itemList.add(InfoItemEntity(InfoItemConstant.RELATIONSHIP, null, 1))
                        itemList.add(InfoItemEntity(InfoItemConstant.WORK_CITY, null, 1))
                        itemList.add(SelectItemEntity(InfoItemConstant.HEALTH_INSURED, listOf("省医保", "市医保", "居民医保", "现役军人", "铁路医保", "无医保")))
                        itemList.add(InfoItemEntity(InfoItemConstant.HEALTH_INSURED_CITY, null, 1))
                        itemList.add(InfoItemEntity(InfoItemConstant.PRESERVATION_TIME, null, 1))
                    }
                    // The list is the map result passed downstream to showItemList.
                    itemList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mView.showItemList(it)
                }.let {
                    // Tracked so dispose() can stop the list from being delivered to a view that
                    // is gone.
                    mCompositeDisposable.add(it)
                }
    }

    // Only edit mode 2 gives item mode 1; every other edit mode gives item mode 2
    private fun getEditMode(familyEditMode: Int): Int {
        return if (familyEditMode != 2) {
            2
        } else {
            1
        }
    }

    override fun dispose() {
        // Disposes every tracked network and list subscription, so pending results and doFinally
        // callbacks stop reaching the view.
        mCompositeDisposable.dispose()
    }
}
