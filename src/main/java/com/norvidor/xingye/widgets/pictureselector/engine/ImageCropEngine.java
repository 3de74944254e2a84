/*
 * Plugs a uCrop crop screen into the picture selector. onStartCrop builds fixed crop options and
 * gives uCrop a Glide-backed image engine for thumbnails and bitmaps. It then starts the crop
 * activity from the fragment, so the result returns to that fragment under requestCode.
 */
package com.norvidor.xingye.widgets.pictureselector.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvidor.xingye.R;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

public class ImageCropEngine implements CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // requireContext and requireActivity throw if the fragment is not attached, so this must
        // run while it is attached.
        UCrop.Options options = buildOptions(fragment.requireContext());

        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips loading when the picture selector helper rejects the context, so no Glide
                // request starts for it.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return;
                }
                // Thumbnails are decoded at 180 by 180 pixels whatever the source size.
                Glide.with(context)
                        .load(url)
                        .override(180, 180)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // The bitmap is decoded to fit within maxWidth by maxHeight and passed to call
                // once ready.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // When Glide clears the target, call receives null, so listeners
                                // must handle a null bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // Passing the fragment routes the crop result to the fragment's onActivityResult with
        // requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    private UCrop.Options buildOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        // Hides the bottom control bar and enables free-style cropping with a visible frame, a 1:1
        // aspect ratio and drag-to-center smoothing.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.withAspectRatio(1, 1);
        options.isCropDragSmoothToCenter(true);

        // The toolbar and status bar share the same grey, and toolbar widgets are white.
        int toolbarColor = ContextCompat.getColor(context, R.color.ps_color_grey);
        int statusBarColor = ContextCompat.getColor(context, R.color.ps_color_grey);
        options.setStatusBarColor(statusBarColor);
        options.setToolbarColor(toolbarColor);
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        return options;
    }
}
