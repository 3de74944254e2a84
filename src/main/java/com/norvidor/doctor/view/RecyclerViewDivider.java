/*
 * Gives each RecyclerView item a gap after it and fills that gap with a coloured rectangle. The
 * gap is at the item's bottom in a vertical list and at its right in a horizontal one.
 * getItemOffsets reserves the space and onDraw paints into it. Both ask hasDivider and
 * orientationOf, so the painted area matches the reserved one. Every setting is fixed when
 * Builder.build() creates the decoration.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that puts a line (or a plain gap, with a transparent colour) of the given size
 * between the items of a list. Made with RecyclerViewDivider.Builder.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /** Divider between items only. */
    public static final int STYLE_BETWEEN = 0;
    /** Divider after every item, the last one too. */
    public static final int STYLE_END = 1;

    /**
     * Anti-aliased fill. Its alpha also decides in onDraw whether anything is painted at all.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;
    private final int mOrientation;
    private final int mStyle;

    private RecyclerViewDivider(Builder builder) {
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
        // The size is rounded to whole pixels and kept at zero or above. For example, 1.6 becomes
        // 2 and -3 becomes 0.
        mSize = Math.max(0, Math.round(builder.size));
        mOrientation = builder.orientation;
        mStyle = builder.style;
    }

    /** The list's own direction when it has a LinearLayoutManager, else the one given. */
    private int orientationOf(RecyclerView parent) {
        // The layout manager is looked up on every call, so swapping it takes effect at the next
        // layout or draw.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation();
        }
        return mOrientation;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets neither space nor a line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With no adapter the count is 0, so STYLE_BETWEEN gives no item a divider. With 4 items,
        // STYLE_BETWEEN gives positions 0 to 2 a divider and skips 3, while STYLE_END gives all
        // four. Any style other than STYLE_END acts like STYLE_BETWEEN.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return mStyle == STYLE_END || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientationOf(parent) == RecyclerView.VERTICAL) {
            // Space goes only after the item: below it in a vertical list, to its right otherwise.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With a zero size or a fully transparent colour only the plain gap remains, so the
        // drawing loop is skipped.
        if (mSize == 0 || mPaint.getAlpha() == 0) {
            return;
        }
        boolean vertical = orientationOf(parent) == RecyclerView.VERTICAL;
        // Only attached children are visited. Each line follows its child's margin and
        // translation, so it moves with the item during item animations.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The line starts where the item's bottom margin ends and spans the list's width
                // inside its padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    /**
     * Collects the settings, starting from a 1-pixel light grey vertical STYLE_BETWEEN divider.
     * The context is used only to convert units in setSize(unit, size).
     */
    public static class Builder {
        private final Context context;
        private int color = 0xFFE5E5E5;
        private float size = 1;
        private int orientation = RecyclerView.VERTICAL;
        private int style = STYLE_BETWEEN;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Size in pixels. */
        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        /** Size in a TypedValue unit (0 = pixels). */
        public Builder setSize(int unit, float size) {
            // For example, TypedValue.COMPLEX_UNIT_DIP with 1 on a screen of density 2 gives 2
            // pixels.
            this.size = TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        /** List direction (0 horizontal, 1 vertical) used when the list has no LinearLayoutManager. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** STYLE_BETWEEN or STYLE_END. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
