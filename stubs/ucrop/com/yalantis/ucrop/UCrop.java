// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork). There is no crop screen: start() crops
// the source image to the chosen aspect ratio around its centre, writes it to the destination and hands
// the result to the fragment's onActivityResult as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * The dataSource list is ignored, so only the one source image is cropped.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /**
     * The engine is ignored here, as no crop screen shows any image.
     */
    public UCrop setImageEngine(UCropImageEngine engine) {
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        final Context context = activity.getApplicationContext();
        // Unlike the library, which opens its crop screen for a result, this crops on the main
        // thread and calls the fragment's onActivityResult itself; the result is dropped if the
        // fragment is no longer added.
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            int resultCode;
            try {
                crop(context, data);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                data.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    private void crop(Context context, Intent data) throws IOException {
        Bitmap source;
        try (InputStream in = open(context, mSource)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Cannot decode " + mSource);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int x = 0;
        int y = 0;
        // With no frame for the user to move, the crop is always centred: a 4000x3000 image at 1:1
        // gives ratio 1, so w = 3000 and x = 500.
        if (mOptions.mAspectRatioX > 0 && mOptions.mAspectRatioY > 0) {
            float ratio = mOptions.mAspectRatioX / mOptions.mAspectRatioY;
            if ((float) width / height > ratio) {
                int w = Math.round(height * ratio);
                x = (width - w) / 2;
                width = w;
            } else {
                int h = Math.round(width / ratio);
                y = (height - h) / 2;
                height = h;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height);
        try (OutputStream out = create(context, mDestination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.putExtra(EXTRA_OUTPUT_URI, mDestination);
        data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) width / height);
        data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, width);
        data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, height);
        data.putExtra(EXTRA_OUTPUT_OFFSET_X, x);
        data.putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static OutputStream create(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }

    /** Settings of the crop; only the aspect ratio changes the result here, the rest is screen styling. */
    public static class Options {
        float mAspectRatioX;
        float mAspectRatioY;

        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void withAspectRatio(float x, float y) {
            mAspectRatioX = x;
            mAspectRatioY = y;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
