/*
 * Defines the contract between the card activation screen and its presenter. Each presenter
 * request, such as an SMS code, a photo upload, a mobile or identity check, or the activation
 * itself, reports back through its own success callback or paired failure callback on the view.
 * For failures the view receives an error string rather than a response object.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse
import com.norvidor.doctor.mvp.data.request.ActivateCardRequest
import com.norvidor.doctor.mvp.data.request.CheckIdentityRequest
import com.norvidor.doctor.mvp.data.response.ActivateCardResponse
import com.norvidor.doctor.mvp.data.response.CheckIdentityResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import com.luck.picture.lib.entity.LocalMedia

interface CardActivateContract {

	interface View : BaseView {
		fun showToast(msg: String)
		fun showAddPhotos(photos: List<String>, requestCode: Int)
		fun activateCardSuccess(data: BaseResponse<ActivateCardResponse>)
		fun sendMessageVerifyCodeSuccess()
		fun uploadPhotosSuccess(list: List<PhotoVo>)
		fun uploadPhotosFailed(error: String)
		/**
		 * The checked mobile number is handed back together with the server response.
		 */
		fun checkMobileNoSuccess(response: BaseResponse<EbCheckXYIdentityNoResponse>, mobileNo: String)
		fun checkMobileNoFailed(error: String)
		fun activateCardFail(error: String)
		/**
	 	 * 身份校验成功
	 	 * */
		fun checkIdentitySuccess(response: CheckIdentityResponse?)
		/**
	 	 * 身份校验失败
	 	 * */
		fun checkIdentityFail(error: String)
	}

	interface Presenter : BasePresenter {
		fun sendMessageVerifyCode(mobile: String)
		fun handlePhotoList(list: List<LocalMedia>, requestCode: Int)
		/**
		 * Accepts null as well as a text value.
		 */
		fun setWaterMark(waterMark: String?)
		fun uploadPhotos(list: List<PhotoVo>)
		fun checkMobileNo(cardNo: String, mobile: String)
		/**
		 * Takes a fully built request. The result arrives through activateCardSuccess with the
		 * whole BaseResponse, or through activateCardFail with an error string.
		 */
		fun activateCard(request: ActivateCardRequest)
		/**
	 	 * 卡证身份校验（激活卡证 校验姓名身份证）
	 	 * */
		fun checkIdentity(checkIdentityRequest: CheckIdentityRequest)
	}
}
