package com.norvidor.xingye.activity

import com.luck.picture.lib.entity.LocalMedia

/**
 * Preview callback that opens the photo picker dialog's preview at the tapped position and passes
 * allowDelete through.
 */
internal class PhotoPreviewFunction(
    private val activity: ProblemPhotoUploadActivity,
    private val allowDelete: Boolean,
) :
    (Int, List<LocalMedia?>) -> Unit {
    override fun invoke(position: Int, list: List<LocalMedia?>) {
        // the second parameter of previewPhotos is left at its default value
        activity.mPhotoPickerDialog.previewPhotos(
            list.filterNotNull(),
            clickPosition = position,
            allowDelete = allowDelete
        )
    }

}
