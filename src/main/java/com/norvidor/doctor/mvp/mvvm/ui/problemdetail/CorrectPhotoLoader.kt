/*
 * Fills correctList with copies of the stored case's photos that are marked correct, then returns
 * the image list items built from the given case.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity

internal suspend fun ProblemCaseDetailViewModel.loadCorrectPhotos(
    problemData: ProblemCaseEntity
): List<MultiItemEntity>? {
    // The photos come from the case stored in problemCaseEntity, not from problemData; when
    // nothing of that type is stored, correctList keeps its earlier value.
    val current = problemCaseEntity.get() as? ProblemCaseEntity
    current?.let {
        val imagList = mutableListOf<PhotoVo>()
        it.caseErrorImages?.forEach { photo ->
            if (photo.isCorrect) {
                // Each correct photo becomes a new PhotoVo that carries only imgSrc.
                val newPhotoVo = PhotoVo()
                newPhotoVo.imgSrc = photo.imgSrc
                imagList.add(newPhotoVo)
            }
        }
        correctList.set(imagList)
    }
    // problemData is used only here.
    return getNewCaseImageList(problemData)
}
