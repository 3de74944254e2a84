/*
 * Permission callback tied to one PhotoPickerDialog. When permission is granted, it calls the
 * dialog listener's static video-permission result method with the picker, the list and the all
 * flag. When permission is denied, it hands itself, the list and the never-ask flag to
 * PermissionDenialHandler.
 */
package app.photo;

import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.permission.PermissionDenialHandler;

public final class AlbumPermissionCallback implements OnPermissionCallback {

    public final PhotoPickerDialog picker;

    public AlbumPermissionCallback(PhotoPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenialHandler.onDenied(this, permissions, never);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        PhotoPickerDialog.OnSingleClickLister.onVideoPermissionResult(picker, permissions, all);
    }
}
