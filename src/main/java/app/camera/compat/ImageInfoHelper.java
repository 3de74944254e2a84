package app.camera.compat;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

/**
 * Each call builds a new Matrix, so callers may mutate the result.
 */
public final class ImageInfoHelper {

    /**
     * Returns a new identity matrix, regardless of the given {@link ImageInfo}.
     */
    @NonNull
    public static Matrix getSensorTransform(ImageInfo imageInfo) {
        return new Matrix();
    }
}
