/*
 * Supplies fixed fallback answers for the optional analyzer callbacks: no default target
 * resolution, the original coordinate system, and a transform hook that does nothing. The analyzer
 * argument is never read.
 */
package app.camera.compat;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;

public final class AnalyzerDefaults {

    @Nullable
    public static Size defaultTargetResolution(ImageAnalysis.Analyzer analyzer) {
        return null;
    }

    public static int targetCoordinateSystem(ImageAnalysis.Analyzer analyzer) {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL;
    }

    // No-op: the transform is ignored.
    public static void applyTransform(ImageAnalysis.Analyzer analyzer, @Nullable Matrix matrix) {

    }
}
