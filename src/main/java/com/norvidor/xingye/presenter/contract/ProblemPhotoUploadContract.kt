/*
 * Defines the contract for handling a problem claim. The presenter builds an error list from a
 * ProblemClaimDetail and can add images and submit, submit the case directly, load or send back a
 * division, delete a case, add a photo claim and fetch the saved return address. Each action
 * answers through its own view callback, and showMessage is also available for plain text.
 */
package com.norvidor.xingye.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface ProblemPhotoUploadContract {

	interface View : BaseView {

		fun showMessage(message: String)

		fun addImagesAndSubmitSuccess()

		fun getDivisionDetailSuccess(detail: ProblemClaimDetail)

		fun divisionalCaseBackSuccess()

		fun deleteSuccess()

		fun addPhotoClaimSuccess(photoClaimResponse: PhotoClaimResponse)

		/**
		 * 展示图片上传错误列表
	 	 */
		fun showErrorList(list: List<MultiItemEntity>)

		/**
		 * 获取邮寄理赔文件地址留底资料
	 	 */
		fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity)
	}

	interface Presenter : BasePresenter {
		fun generateErrorList(caseInfo: ProblemClaimDetail)

		/**
		 * The imageMap goes with the photo list. fundClaimFlag is a plain integer flag. returnType
		 * defaults to null, so callers may leave out the return method.
		 */
		fun addImagesAndSubmit(caseInfo: ProblemClaimDetail,
		                       list: List<PhotoVo>,
		                       imageMap: Map<String, String>,
		                       fundClaimFlag: Int,
		                       @SubmitProblemRequest.ReturnMethod
		                       returnType: Int? = null)


		/**
		 * Both return codes are optional and constrained by SubmitProblemRequest annotations.
		 */
		fun submitCase(caseInfo: ProblemClaimDetail, @SubmitProblemRequest.ReturnMethod returnType: Int? = null, @SubmitProblemRequest.CaseReturnType caseReturnType: Int? = null)

		fun getDivisionDetail(divisionNo: String)


		/**
		 * needPhotoClaim is passed as an integer flag.
		 */
		fun divisionalCaseBack(divisionNo: String, needPhotoClaim: Int)

		fun deleteCase(caseNo: String)

		/**
		 * caseInfo is nullable here, unlike the other case methods.
		 */
		fun addPhotoClaim(request: PhotoClaimRequest, caseInfo: ProblemClaimDetail?, list: List<PhotoVo>)

		/**
		 * 获取邮寄理赔文件地址留底资料
	 	 */
		fun getClaimReturnAddress(mcId: String)
	}
}
