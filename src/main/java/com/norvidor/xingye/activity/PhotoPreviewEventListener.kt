/*
 * Passes the picture library's external preview events on to the activity.
 */
package com.norvidor.xingye.activity

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

internal class PhotoPreviewEventListener(private val activity: ProblemPhotoUploadActivity) :
    OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
        // Removes the photo at this position from the adapter group named by the activity's
        // current mInsertType.
        activity.mNewAdapter.removePhotoByTitle(activity.mInsertType, position)
    }

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        // Always returns false and does nothing for the long press here.
        return false
    }
}
