package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Reads the corrected transfer information and the photos from the list the user edited, then
 * uploads the photos and submits the case. A transfer row left empty stops with its notice.
 */
internal suspend fun ProblemCaseDetailViewModel.uploadPhotoItems(adapterList: List<MultiItemEntity>) {
    val request = photoClaimRequest.get() ?: return
    if (hasBasic.get() == true) {
        for (item in adapterList.filterIsInstance<PhotoClaimItem>()) {
            when (item.title) {
                PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                    if (item.value.isNullOrEmpty()) {
                        emitTransferNameMissing()
                        return
                    }
                    request.accountName = item.value
                }
                PhotoClaimConstant.TRANSFER_BANK -> request.accountBank = item.value
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    if (item.value.isNullOrEmpty()) {
                        emitTransferAccountMissing()
                        return
                    }
                    request.accountNo = item.value
                }
                else -> {}
            }
        }
    }
    emitProblemCasesUiState(showLoading = true)
    // Add tiles and empty placeholders are not photos.
    submitProblemCase(adapterList.filterIsInstance<PhotoVo>().filter { !it.isAdd && !it.isEmpty })
}

/**
 * Uploads the local photos (photos already on the server pass through) and puts the result into
 * the stored request. A failed upload shows its message and ends the submission there.
 */
internal suspend fun ProblemCaseDetailViewModel.uploadPhotos(photoVos: List<PhotoVo>) {
    val result = suspendCancellableCoroutine<Pair<List<PhotoVo>?, String?>> { cont ->
        UseCaseHandler.getInstance().execute(
            photoEntityUploadFileUseCase,
            PhotoEntityUploadFileUseCase.RequestValues(photoVos),
            object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
                override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                    if (cont.isActive) cont.resume(Pair(response?.uploadList ?: emptyList(), null))
                }

                override fun onError(errorMessage: String?) {
                    if (cont.isActive) cont.resume(Pair(null, errorMessage ?: "上传失败"))
                }
            })
    }
    val uploaded = result.first
    if (uploaded == null) {
        val message = result.second ?: "上传失败"
        withContext(Dispatchers.Main) { emitUploadError(message) }
        throw CancellationException(message)
    }
    buildPhotoClaimRequest(uploaded)
}
