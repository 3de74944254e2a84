package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Tab icon that can be overlaid with a colour: the icon is drawn as it is, then again in the icon
 * colour with the icon alpha (1 fully coloured, 0 not at all). Colour 0 means no overlay.
 */
public class ChangeColorIconView extends AppCompatImageView {
    private int mIconColor;
    private float mIconAlpha;
    private final Paint mLayerPaint = new Paint();

    public ChangeColorIconView(Context context) {
        super(context);
    }

    public ChangeColorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        }
    }

    public void setIconColor(int color) {
        mIconColor = color;
        invalidate();
    }

    public void setIconAlpha(float alpha) {
        mIconAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIconColor != 0 && mIconAlpha > 0 && getDrawable() != null) {
            mLayerPaint.setColorFilter(new PorterDuffColorFilter(mIconColor, PorterDuff.Mode.SRC_IN));
            mLayerPaint.setAlpha((int) (255 * mIconAlpha));
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), mLayerPaint);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
