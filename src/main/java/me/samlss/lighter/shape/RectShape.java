package me.samlss.lighter.shape;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The shape of the highlighted view is rect
 */
public class RectShape extends LighterShape {

    private float mXRadius;
    private float mYRadius;

    public RectShape() {
        // Defaults: 5 for both corner radii and 15 for the shadow radius.
        this(5, 5, 15);
    }

    /**
     * @param xRadius        The x-axis radius of the rounded corner
     * @param yRadius        The y-axis radius of the rounded corner
     * @param shadowRadius   The shadow radius
     */
    public RectShape(float xRadius, float yRadius, float shadowRadius) {
        super(shadowRadius);
        mXRadius = xRadius;
        mYRadius = yRadius;
    }

    @Override
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void setViewRect(RectF viewRect) {
        super.setViewRect(viewRect);

        // With an empty rect the path is left as it was, not rebuilt.
        if(!isViewRectEmpty()) {
            // Reset first because addRoundRect appends; without it each call would add another
            // outline to the path.
            path.reset();
            path.addRoundRect(highlightedViewRect, mXRadius, mYRadius, Path.Direction.CW);
        }
    }
}
