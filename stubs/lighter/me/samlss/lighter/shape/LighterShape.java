// Stand-in for the Lighter highlight-guide library (me.samlss:lighter, not served by Maven Central): the base
// shape that the in-tree RectShape extends. It keeps the outline path, the paint and the highlighted view's rect.
package me.samlss.lighter.shape;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class LighterShape {

    protected Path path = new Path();
    protected Paint paint;
    protected RectF highlightedViewRect;
    protected float shadowRadius;

    public LighterShape(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setViewRect(RectF viewRect) {
        this.highlightedViewRect = viewRect;
    }

    public boolean isViewRectEmpty() {
        return highlightedViewRect == null || highlightedViewRect.isEmpty();
    }
}
