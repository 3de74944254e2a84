/*
 * Replaces the picture picker's built-in camera with the system camera app. The requested mode
 * chooses an image or a video capture intent, and the picker's media store helper supplies an
 * output Uri. The camera is then started for a result that the picker receives under requestCode.
 */
package com.belvodor.common.pictureSeletor.camera;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.MediaStoreUtils;

/**
 * Opens the system camera for the picture picker, for a photo or a video as it asks.
 */
public class CustomOnCameraInterceptListener implements com.luck.picture.lib.interfaces.OnCameraInterceptListener {

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        boolean video = cameraMode == SelectMimeType.ofVideo();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the intent, the method returns without starting anything, so the
        // picker receives no result.
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
            return;
        }
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        Uri output = video ? MediaStoreUtils.createCameraOutVideoUri(fragment.requireContext(), config)
                : MediaStoreUtils.createCameraOutImageUri(fragment.requireContext(), config);
        // Without an output Uri the intent is sent unchanged, and the camera app decides where its
        // capture goes.
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
