/*
 * Makes a GridView take the height of all its rows so a scrolling parent can scroll it. It can
 * also draw one-pixel light grey lines between the shown cells, on top of them.
 * setDrawSpiteLineMode turns the lines on or off and redraws at once.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows (for use inside a scrolling parent), optionally with
 * thin lines between its cells.
 */
public class NoScrollGridView extends GridView {
    /** No lines between cells. */
    public static final int SPLIT_LINE_NONE = 0;
    /** Lines between the cells of a row and between rows. */
    public static final int SPLIT_LINE_ALL = 1;

    /**
     * SPLIT_LINE_NONE or SPLIT_LINE_ALL. Any other value draws no lines, because dispatchDraw only
     * checks for SPLIT_LINE_ALL.
     */
    private int mDrawSpiteLineMode = SPLIT_LINE_NONE;
    private final Paint mLinePaint = new Paint();

    public NoScrollGridView(Context context) {
        super(context);
        init();
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(1);
    }

    public void setDrawSpiteLineMode(int mode) {
        mDrawSpiteLineMode = mode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can hold, so the grid grows to fit every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines lie over the cells.
        super.dispatchDraw(canvas);
        if (mDrawSpiteLineMode != SPLIT_LINE_ALL || getChildCount() == 0) {
            return;
        }
        int columns = Math.max(1, getNumColumns());
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Adds a vertical line at the right edge of each cell that is neither last in its row
            // nor the last cell. With 3 columns and 5 cells, cells 0, 1 and 3 get one.
            if ((i + 1) % columns != 0 && i + 1 < count) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mLinePaint);
            }
            // Adds a horizontal line under each cell that has a cell below it. With 3 columns and
            // 5 cells, only cells 0 and 1 get one.
            if (i + columns < count) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mLinePaint);
            }
        }
    }
}
