/*
 * Forwards every frame unchanged to a wrapped analyzer. Queries for resolution, coordinate system
 * and transform are answered by AnalyzerDefaults instead of by the wrapped analyzer.
 */
package app.camera.compat;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class AnalyzerWrapper implements ImageAnalysis.Analyzer {

    public final ImageAnalysis.Analyzer analyzer;

    public AnalyzerWrapper(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    /**
     * The wrapper never closes the image itself, so the wrapped analyzer must do so.
     */
    @Override
    public final void analyze(ImageProxy image) {
        analyzer.analyze(image);
    }

    @Override
    public Size getDefaultTargetResolution() {
        // Passes this wrapper rather than the inner analyzer, so the inner analyzer's own
        // overrides are not consulted.
        return AnalyzerDefaults.defaultTargetResolution(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return AnalyzerDefaults.targetCoordinateSystem(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        AnalyzerDefaults.applyTransform(this, matrix);
    }
}
