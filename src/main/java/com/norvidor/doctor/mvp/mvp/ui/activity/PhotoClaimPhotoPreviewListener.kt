/*
 * Handles external photo preview events. A delete removes the photo at that position from the
 * activity's photo adapter, under the activity's current image type. A long press reports false.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class PhotoClaimPhotoPreviewListener(private val activity: PhotoClaimActivity) :
    OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
        activity.mPhotoAdapter.removePhotoByTitle(activity.mImgStrType, position)
    }

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }
}
