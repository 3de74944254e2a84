/*
 * Fills the view model's stored photo claim request before it is sent. Card and case ids come from
 * observable fields. The photo list is correctList followed by the passed photos, each converted
 * to PhotoBo. Transfer identity fields are set only under a flag condition.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import com.welveto.utils.GsonHelper
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.orhanobut.logger.Logger
import model.CardHoldersFamily
import model.MCard

internal suspend fun ProblemCaseDetailViewModel.buildPhotoClaimRequest(
    maybePhotoList: List<PhotoVo>
): PhotoClaimRequest? {
    // The stored request is changed in place and the same instance is returned; when no request is
    // stored, nothing is filled and null is returned.
    val request = photoClaimRequest.get() as? PhotoClaimRequest
    request?.let {
        it.cardId = (card.get() as? MCard)?.mcId
        // When no case is stored, toString on the null result gives the text "null".
        it.caseId = (problemCaseEntity.get() as? ProblemCaseEntity)?.divisionalCaseId.toString()
        it.bucketType = (problemCaseEntity.get() as? ProblemCaseEntity)?.bucketType

        // Order is kept: for example, 2 correct photos plus 3 passed ones give 5 PhotoBo with the
        // correct ones first.
        val tempPhotoVoList = mutableListOf<PhotoVo>()
        correctList.get()?.let { list ->
            tempPhotoVoList.addAll(list)
        }
        tempPhotoVoList.addAll(maybePhotoList)
        val newPhotoBoList = ArrayList<PhotoBo>(tempPhotoVoList.size)
        tempPhotoVoList.forEach { vo ->
            newPhotoBoList.add(vo.convertToPhotoBo())
        }
        it.photoList = newPhotoBoList

        // The check passes when hasBasic holds any Boolean, true or false, and either
        // isTransformEditable equals 2 or useAccidentInfo is set.
        if ((hasBasic.get() as? Boolean) != null && (isTransformEditable == 2 || useAccidentInfo)) {
            val transferFamily = mCardTransferFamily.get() as? CardHoldersFamily
            // A stored transfer family member takes priority; otherwise the card's pin and idType
            // are used.
            if (transferFamily != null) {
                it.transferIDNo = transferFamily.identityNo
                it.transferIDType = transferFamily.idType
            } else {
                it.transferIDNo = (card.get() as? MCard)?.pin
                it.transferIDType = (card.get() as? MCard)?.idType?.toInt()
            }
        }
        Logger.json(GsonHelper.beanToString(it))
    }
    return request
}
