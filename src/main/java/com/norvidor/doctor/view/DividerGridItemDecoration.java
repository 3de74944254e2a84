/*
 * Adds divider gaps between the items of a RecyclerView laid out as a grid or staggered grid, and
 * paints them. getItemOffsets leaves room on the right and bottom of each item; it drops the
 * bottom gap in the last row and the right gap in the last column and for the last item. onDraw
 * fills those gaps with rectangles drawn by a Paint whose color comes from the Builder. The
 * divider drawable is never drawn itself; only its intrinsic width and height set the gap sizes.
 * build() hands the Builder to the constructor, which must set up mPaint and mDivider before any
 * layout pass uses them.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
	private Paint mPaint;
	/**
	 * This is either the Builder's drawable or a DividerDrawable sized by the Builder. It is fixed
	 * at construction, so a setDrawable call on the builder after build has no effect here.
	 */
	private Drawable mDivider;
	/**
	 * Kept by reference, so DividerDrawable reads the current size from it on every call.
	 */
	private Builder mBuilder;

	public DividerGridItemDecoration(Builder builder) {
		mBuilder = builder;
		init();
		setDividerDrawable();
	}

	private int getSpanCount(RecyclerView parent) {
		// 列数
		int spanCount = -1;
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
		}
		return spanCount;
	}

	private void init() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setAntiAlias(true);
		// The color is copied once; changing the Builder color after build does not change the
		// paint.
		mPaint.setColor(Builder.getColor2(mBuilder));
	}

	private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			// Counts one span per item: with spanCount 3, positions 2, 5 and 8 end a row.
			if ((pos + 1) % spanCount == 0)// 如果是最后一列
				return true;
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				if ((pos + 1) % spanCount == 0) {// 如果是最后一列
					return true;
				}
			} else {
				// In a horizontal staggered grid, the last column holds the items past the last
				// full group of spanCount; with 10 items and 3 spans that is position 9 only.
				childCount = childCount - childCount % spanCount;
				if (pos >= childCount)
					return true;
			}
		}

		return false;
	}

	private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {

		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof GridLayoutManager) {
			// Items at or past the last multiple of spanCount form the last row. With 10 items and
			// 3 spans that is position 9; with 9 items no position qualifies, so the final full
			// row keeps its bottom gap.
			childCount = childCount - childCount % spanCount;
			if (pos >= childCount)// 如果是最后一行，则不需要绘制底部
				return true;
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
			// StaggeredGridLayoutManager 且纵向滚动
			if (orientation == StaggeredGridLayoutManager.VERTICAL) {
				childCount = childCount - childCount % spanCount;
				// 如果是最后一行，则不需要绘制底部
				if (pos >= childCount)
					return true;
			} else {
				// StaggeredGridLayoutManager 且横向滚动
				// 如果是最后一行，则不需要绘制底部
				if ((pos + 1) % spanCount == 0) {
					return true;
				}
			}
		}
		return false;
	}

	private void setDividerDrawable() {
		mDivider = Builder.getDrawable2(mBuilder) != null ? Builder.getDrawable2(mBuilder)
				: new DividerDrawable(Builder.getColor2(mBuilder));
	}

	/**
	 * 画横线, 这里的parent是RecyclerView
	 */
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getLeft() - params.leftMargin;
			// Extends right by the divider height so the horizontal bar also covers the corner
			// where it meets the vertical gap; for a DividerDrawable, width and height are both
			// the Builder size.
			final int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicHeight();
			// Starts below the child's bottom margin, where getItemOffsets left the gap.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			c.drawRect(left, top, right, bottom, mPaint);
		}
	}

	/**
	 * 画竖线, 这里的parent是RecyclerView
	 */
	public void drawVertical(Canvas c, RecyclerView parent) {
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);

			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getTop() - params.topMargin;
			final int bottom = child.getBottom() + params.bottomMargin;
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();
			// childCount here is the number of attached children, not the adapter count, so the
			// skipped child is the last one on screen.
			if (i + 1 != childCount)
				c.drawRect(left, top, right, bottom, mPaint);
		}
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
			@NonNull RecyclerView.State state) {
		// 得到每行列数.
		int spanCount = getSpanCount(parent);

		// Uses the adapter item count, not the attached children, so the last-row and last-item
		// checks apply to positions across the whole list.
		int childCount = parent.getAdapter().getItemCount();

		int pos = parent.getChildAdapterPosition(view);

		// Order matters: an item in both the last row and the last column gets only the right gap,
		// because the last-row test runs first.
		if (isLastRow(parent, pos, spanCount, childCount))// 如果是最后一行，则不需要绘制底部
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		else if (isLastColum(parent, pos, spanCount, childCount))// 如果是最后一列，则不需要绘制右边
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		else if (pos + 1 == childCount)// 如果是最后一个，则不需要绘制右边
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		else
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());

	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

		// This runs before the items are drawn, so the rectangles appear behind the children.
		drawHorizontal(c, parent);
		drawVertical(c, parent);
	}

	/**
	 * Returns the live Builder, so size changes made through it show up in later layout passes.
	 */
	public static Builder getBuilder(DividerGridItemDecoration divider) {
		return divider.mBuilder;
	}

	public static class Builder {
		private Drawable mDrawable;
		private Context mContext;
		/**
		 * Without a setSize call this stays 1 raw pixel; only the setters convert from a unit.
		 */
		private int mSize = 1;
		private int mMarginLeft = 0;
		private int mMarginRight = 0;
		private int mMarginTop = 0;
		private int mMarginBottom = 0;
		/**
		 * An opaque ARGB default, also used for the DividerDrawable fallback.
		 */
		private int mColor = 0xFFD1D1D1;

		public static Drawable getDrawable2(Builder Builder) {
			return Builder.mDrawable;
		}

		public static int getColor2(Builder builder) {
			return builder.mColor;
		}

		public static int getSize(Builder Builder) {
			return Builder.mSize;
		}

		public Builder(Context context) {
			this.mContext = context;
			this.mSize = 1;
			this.mMarginLeft = 0;
			this.mMarginRight = 0;
			this.mMarginTop = 0;
			this.mMarginBottom = 0;
			this.mColor = 0xFFD1D1D1;
		}

		public DividerGridItemDecoration build() {
			return new DividerGridItemDecoration(this);
		}

		public Builder setColor(@ColorInt int color) {
			this.mColor = color;
			return this;
		}

		/**
		 * 设置分割线颜色
		 *
		 * @param colorResId
		 *            分割线颜色资源id
		 * @return Builder
		 */
		public Builder setColorRes(@ColorRes int colorResId) {
			// The color is resolved once, at call time, from the builder's context.
			this.mColor = mContext.getResources().getColor(colorResId);
			return this;
		}

		private int getSizeValue(int unit, float size) {
			// Converts, then truncates toward zero; for example, 1.5 dp at density 2 gives 3 px,
			// while 0.4 dp at density 1 gives 0 px.
			return (int) TypedValue.applyDimension(unit, size, this.mContext.getResources().getDisplayMetrics());
		}

		/**
		 * 设置个性化样式
		 *
		 * @param drawable
		 *            Drawable对象
		 * @return Builder
		 */
		public Builder setDrawable(Drawable drawable) {
			this.mDrawable = drawable;
			return this;
		}

		/**
		 * 设置个性化样式
		 *
		 * @param drawableRes
		 *            分割线资源对象资源id
		 * @return Builder
		 */
		public Builder setDrawableRes(int drawableRes) {
			this.mDrawable = mContext.getResources().getDrawable(drawableRes);
			return this;
		}

		/**
		 * 设置底部间距
		 *
		 * @param size
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginBottom(float size) {
			return setMarginBottom(TypedValue.COMPLEX_UNIT_DIP, size);
		}

		/**
		 * 设置底部间距
		 * 
		 * @param unit
		 *            单位
		 * @param value
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginBottom(int unit, float value) {
			this.mMarginBottom = getSizeValue(unit, value);
			return this;
		}

		/**
		 * 设置左边距
		 *
		 * @param size
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginLeft(float size) {
			return setMarginLeft(TypedValue.COMPLEX_UNIT_DIP, size);
		}

		/**
		 * 设置左边距
		 * 
		 * @param unit
		 *            单位
		 * @param value
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginLeft(int unit, float value) {
			this.mMarginLeft = getSizeValue(unit, value);
			return this;
		}

		/**
		 * 设置右边距
		 *
		 * @param value
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginRight(float value) {
			return setMarginRight(TypedValue.COMPLEX_UNIT_DIP, value);
		}

		/**
		 * 设置右边距
		 * 
		 * @param unit
		 *            单位
		 * @param value
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginRight(int unit, float value) {
			this.mMarginRight = getSizeValue(unit, value);
			return this;
		}

		/**
		 * 设置顶部间距
		 *
		 * @param size
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginTop(int size) {
			return setMarginTop(TypedValue.COMPLEX_UNIT_DIP, size);
		}

		/**
		 * 设置顶部间距
		 * 
		 * @param unit
		 *            单位
		 * @param value
		 *            距离
		 * @return Builder
		 */
		public Builder setMarginTop(int unit, int value) {
			this.mMarginTop = getSizeValue(unit, value);
			return this;
		}

		/**
		 * 设置分割线尺寸
		 *
		 * @param size
		 *            尺寸大小
		 * @return Builder
		 */
		public Builder setSize(float size) {
			// The unit is dp, so setSize(1) on a density-3 screen yields 3 px.
			return setSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}

		/**
		 * 设置分割线尺寸
		 * 
		 * @param unit
		 *            单位
		 * @param value
		 *            尺寸大小
		 * @return Builder
		 */
		public Builder setSize(int unit, float value) {
			this.mSize = getSizeValue(unit, value);
			return this;
		}
	}

	/**
	 * An inner class, so it can reach the decoration's mBuilder. Its ColorDrawable color is set,
	 * but the decoration paints with mPaint instead.
	 */
	public class DividerDrawable extends ColorDrawable {
		public DividerDrawable(int color) {
			super(color);
		}

		@Override
		public int getIntrinsicHeight() {
			// Read live from the Builder, so a later setSize on the same Builder changes the gap
			// size.
			return Builder.getSize(mBuilder);
		}

		@Override
		public int getIntrinsicWidth() {
			return Builder.getSize(mBuilder);
		}
	}
}
