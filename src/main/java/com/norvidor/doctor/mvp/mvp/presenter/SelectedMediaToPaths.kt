/*
 * Turns picked LocalMedia items into path strings by delegating to PhotoPickerDialog.getResultList
 * with the application context.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.doctor.MainAppLike
import com.luck.picture.lib.entity.LocalMedia

internal object SelectedMediaToPaths : Function1<List<LocalMedia>, List<String>> {
    override fun invoke(it: List<LocalMedia>): List<String> {
        return PhotoPickerDialog.getResultList(MainAppLike.getContext(), it)
    }

}
