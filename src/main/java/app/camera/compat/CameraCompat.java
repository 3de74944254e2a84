/*
 * Answers camera capability queries with constant results. Neither the CameraInfo nor the metering
 * action is read.
 */
package app.camera.compat;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExperimentalZeroShutterLag;
import androidx.camera.core.FocusMeteringAction;

/**
 * Default capability checks for a {@link CameraInfo}; every check reports unsupported.
 */
public final class CameraCompat {

    public static boolean isFocusMeteringSupported(CameraInfo cameraInfo,
                                                   @NonNull FocusMeteringAction action) {
        return false;
    }

    /**
     * Restricted to the library group, so lint flags calls from outside that group.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean isZslSupported(CameraInfo cameraInfo) {
        return false;
    }

    /**
     * Callers must opt in to the experimental zero-shutter-lag annotation before calling this.
     */
    @ExperimentalZeroShutterLag
    public static boolean isExperimentalZslSupported(CameraInfo cameraInfo) {
        return false;
    }
}
