/*
 * Shows a vertical picker that builds item views from an AbstractWheelTextAdapter into a
 * LinearLayout that is not attached, and draws that layout shifted so the current item sits in the
 * centre band. currentItem and scrollingOffset together give the position. Drags and Scroller
 * animations add pixels in doScroll, which turns each whole item into a change of currentItem and
 * notifies the listeners. When the motion stops, justify animates the leftover offset back to
 * zero. onDraw rebuilds the item views through updateView whenever the shown range changes.
 */
package com.norvidor.doctor.view.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows visibleItems items of its adapter, the current one in the
 * middle; dragging or flinging scrolls it, and when it stops it settles on the nearest item and
 * tells the changing listeners.
 */
public class WheelView extends View {
    private static final int[] SHADOWS_COLORS = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * In milliseconds. Used by scroll(...) and by the settle animation back to rest.
     */
    private static final int SCROLLING_DURATION = 400;
    /**
     * Offsets of this many pixels or fewer count as already at rest.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached height of one item in pixels, where 0 means unknown. onMeasure resets it so that it
     * is read again from fresh views.
     */
    private int itemHeight = 0;

    private Drawable centerDrawable;
    private boolean drawShadows = true;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Bitmap lineShader;
    private int lineBorderColor;
    private boolean drawLineBorder;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean isScrollingPerformed;
    /**
     * How many pixels the items are shifted from their resting place: positive when dragged down
     * towards earlier items, negative towards later ones.
     */
    private int scrollingOffset;

    /**
     * Never added as a child; it is measured, laid out and drawn by hand onto this view's canvas.
     */
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first view in itemsLayout, used to find where the current item sits
     * inside it.
     */
    private int firstItem;
    /**
     * Range and current item of the last build. updateView skips rebuilding while they match, and
     * a builtCount of -1 forces a rebuild.
     */
    private int builtFirst = Integer.MIN_VALUE;
    private int builtCount = -1;
    private int builtCurrent = -1;

    private AbstractWheelTextAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchedY;
    /**
     * Set when a motion animation starts, so that when it ends the runnable settles the wheel
     * rather than stopping where it is.
     */
    private boolean justifyPending;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector see the rest of the gesture and report
                // a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Flings from 0 against the finger's velocity, with limits wide enough never to
                // clip it. The runnable turns each Scroller step into offset, so a downward fling
                // moves towards earlier items.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                justifyPending = true;
                postOnAnimation(scrollRunnable);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    // ---------------------------------------------------------------- settings

    public void setVisibleItems(int count) {
        // At least one item. visibleItems drives the measured height and the fallback item height.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidateWheel();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidateWheel();
        requestLayout();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Drawable laid over the current item's band. */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Bitmap stretched over the current item's band, under the text. */
    public void setLineShader(Bitmap lineShader) {
        this.lineShader = lineShader;
        invalidate();
    }

    /** Colour of the lines above and below the current item's band. */
    public void setProvinceLineBorder(int color) {
        this.lineBorderColor = color;
        this.drawLineBorder = true;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    /** The layout holding the item views now on screen. */
    public ViewGroup getLayout() {
        return itemsLayout;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to index; an index outside the adapter's items is ignored. */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        if (index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index == currentItem) {
            return;
        }
        // Animation needs a known item height to turn items into pixels; without one, the move is
        // immediate.
        if (animated && getItemHeight() > 0) {
            scroll(index - currentItem, SCROLLING_DURATION);
        } else {
            // The immediate path drops any partial offset and notifies the listeners once with the
            // old and new index. doScroll relies on this to report each change made by dragging.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    /** Scrolls by itemsToScroll items over time ms. */
    public void scroll(int itemsToScroll, int time) {
        // Pixels to travel, less the offset already present: with 40 px items and an offset of 10,
        // scrolling 2 items travels 70. Positive counts move to later items, because the runnable
        // subtracts the Scroller's growing position from the offset.
        int distance = itemsToScroll * getItemHeight() - scrollingOffset;
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time);
        justifyPending = true;
        isScrollingPerformed = true;
        postOnAnimation(scrollRunnable);
    }

    /** Rebuilds the shown items on the next draw (after the adapter's data changed). */
    public void invalidateWheel(boolean clearCaches) {
        invalidateWheel();
    }

    private void invalidateWheel() {
        // A builtCount of -1 makes the next updateView rebuild even if the range looks unchanged.
        // Any partial drag offset is dropped.
        builtCount = -1;
        scrollingOffset = 0;
        itemsLayout.removeAllViews();
        invalidate();
    }

    // ---------------------------------------------------------------- measure / layout / draw

    private int getItemHeight() {
        // Tries the cached value first, then the measured height of the first built view, then an
        // even share of the view's height, e.g. 200 / 5 = 40.
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout.getChildAt(0) != null) {
            int h = itemsLayout.getChildAt(0).getMeasuredHeight();
            if (h > 0) {
                itemHeight = h;
                return itemHeight;
            }
        }
        return getHeight() / visibleItems;
    }

    private void buildViewForMeasuring() {
        builtCount = -1;
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        if (viewAdapter.getItemsCount() > 0) {
            // The adapter is told the current index before any item view is made, as updateView
            // also does.
            viewAdapter.setCurrentIndex(currentItem);
        }
        int count = viewAdapter.getItemsCount();
        // Builds at most visibleItems / 2 items on each side of the current one, clipped to the
        // adapter: with 5 visible, item 0 of 10 builds items 0 to 2.
        int from = Math.max(0, currentItem - visibleItems / 2);
        int to = Math.min(count - 1, currentItem + visibleItems / 2);
        for (int i = from; i <= to; i++) {
            addViewItem(i, false);
        }
        if (itemsLayout.getChildCount() == 0) {
            // An empty adapter still gets one empty item, so there is a height to measure.
            addViewItem(-1, false);
        }
    }

    private int calculateLayoutWidth(int widthSize, int mode) {
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first pass measures the items at their natural width, to size the wheel when its
        // width is not fixed.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Natural width plus padding, at least the suggested minimum, then capped by an
            // AT_MOST limit.
            width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST && widthSize < width) {
                width = widthSize;
            }
        }
        // The second pass fixes the items to the final inner width, so full-width item views
        // stretch across it.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        itemHeight = 0;
        buildViewForMeasuring();
        int width = calculateLayoutWidth(widthSize, widthMode);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without a fixed height, the wheel asks for visibleItems items plus padding, e.g. 5 ×
            // 40 px = 200.
            height = Math.max(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
                    getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
    }

    private void layoutItems(int width, int height) {
        int itemsWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // The item layout keeps its own measured height, which can exceed the view's; drawItems
        // shifts it into place.
        itemsLayout.layout(0, 0, itemsWidth, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Item views are built here during drawing, because the range needed depends on the
            // current height and offset.
            updateView();
            drawCenterBand(canvas);
            drawItems(canvas);
            drawCenterRect(canvas);
        }
        if (drawShadows) {
            drawShadows(canvas);
        }
    }

    /** Rebuilds the item views if the shown range moved, and lays them out. */
    private void updateView() {
        int height = getItemHeight();
        if (height == 0) {
            return;
        }
        // Adds one item above and one below the current item until they cover the height: with 200
        // px and 40 px items the count goes 1, 3, 5, which gives current-2 to current+2.
        int first = currentItem;
        int count = 1;
        while (count * height < getHeight()) {
            first--;
            count += 2;
        }
        // A non-zero offset uncovers more items on the side it moves towards: one more, plus one
        // per whole item of offset. With 40 px items and an offset of 90, first drops by 3 and
        // count grows by 3.
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / height;
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        // Skips the rebuild when the range, the current item and the number of views all match the
        // last build.
        if (first == builtFirst && count == builtCount && currentItem == builtCurrent
                && itemsLayout.getChildCount() == count) {
            return;
        }
        itemsLayout.removeAllViews();
        viewAdapter.setCurrentIndex(currentItem);
        for (int i = first; i < first + count; i++) {
            addViewItem(i, false);
        }
        firstItem = first;
        builtFirst = first;
        builtCount = count;
        builtCurrent = currentItem;
        // The new views are measured to the current width and laid out at once, because this runs
        // while drawing, outside the normal layout pass.
        calculateLayoutWidth(getWidth(), MeasureSpec.EXACTLY);
        layoutItems(getWidth(), getHeight());
    }

    private boolean addViewItem(int index, boolean first) {
        View view;
        // Indices before the first item or past the last one get the adapter's empty item, which
        // pads the ends of the wheel.
        if (index >= 0 && index < viewAdapter.getItemsCount()) {
            // convertView is always null, so the adapter is given no view to reuse.
            view = viewAdapter.getItem(index, null, itemsLayout);
        } else {
            view = viewAdapter.getEmptyItem(null, itemsLayout);
        }
        if (view == null) {
            return false;
        }
        // Views without layout params get full width and their own height, which getItemHeight
        // then reads.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (first) {
            itemsLayout.addView(view, 0);
        } else {
            itemsLayout.addView(view);
        }
        return true;
    }

    private void drawItems(Canvas canvas) {
        canvas.save();
        // Offset that puts the current item's centre on the view's centre. With a 200 px view, 40
        // px items and the current item third in the layout, it is 2 × 40 + (40 - 200) / 2 = 0;
        // scrollingOffset then shifts it.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        canvas.translate(getPaddingLeft(), -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    private Rect centerBand() {
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        // The band is one item tall and centred on the view, e.g. 80 to 120 in a 200 px view with
        // 40 px items.
        return new Rect(0, center - offset, getWidth(), center + offset);
    }

    private void drawCenterBand(Canvas canvas) {
        if (lineShader != null) {
            // Drawn before the items so that the bitmap lies under their text.
            canvas.drawBitmap(lineShader, null, centerBand(), null);
        }
    }

    private void drawCenterRect(Canvas canvas) {
        Rect band = centerBand();
        if (centerDrawable != null) {
            centerDrawable.setBounds(band);
            centerDrawable.draw(canvas);
        }
        if (drawLineBorder) {
            linePaint.setColor(lineBorderColor);
            // The lines are one dp thick, and never thinner than one pixel.
            linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            canvas.drawLine(band.left, band.top, band.right, band.top, linePaint);
            canvas.drawLine(band.left, band.bottom, band.right, band.bottom, linePaint);
        }
    }

    private void drawShadows(Canvas canvas) {
        if (topShadow == null) {
            // Made on the first draw and reused afterwards.
            topShadow = new GradientDrawable(Orientation.TOP_BOTTOM, SHADOWS_COLORS);
            bottomShadow = new GradientDrawable(Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        // Each shade covers one and a half items, e.g. 60 px for 40 px items.
        int height = (int) (1.5 * getItemHeight());
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while the view is disabled or has nothing to show.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Stops a scrolling parent from taking the drag once the finger moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // A new touch stops any running fling or settle animation where it is.
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger travel in pixels since the last move. Down is positive, which doScroll
                // treats as moving towards earlier items.
                int distanceY = (int) (event.getY() - lastTouchedY);
                if (distanceY != 0) {
                    isScrollingPerformed = true;
                    doScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
            default:
                break;
        }
        // On lift, a gesture the detector did not take settles at once. A lift the detector took
        // settles at once only if no animation is running; a fling settles when its Scroller ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        } else if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // Scroller positions become per-frame steps, with the sign flipped so that a growing
            // position lowers the offset.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                onScrollBy(delta);
            }
            // Treats reaching the final position as the end, so the branches below run at once.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (justifyPending) {
                justifyPending = false;
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    private void onScrollBy(int distance) {
        doScroll(distance);
        int height = getHeight();
        // At either end of the list, doScroll cannot turn the offset into item changes, so it
        // keeps growing. Clamping it to one view height and stopping the Scroller ends a fling
        // there.
        if (scrollingOffset > height) {
            scrollingOffset = height;
            scroller.forceFinished(true);
        } else if (scrollingOffset < -height) {
            scrollingOffset = -height;
            scroller.forceFinished(true);
        }
    }

    private void justify() {
        // Animates the leftover offset to zero by running a Scroller to scrollingOffset and
        // feeding it back with the sign flipped: an offset of -15 returns to 0 in steps that add
        // up to +15.
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            lastScrollY = 0;
            scroller.forceFinished(true);
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLLING_DURATION);
            justifyPending = false;
            postOnAnimation(scrollRunnable);
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
        }
        // Drops whatever offset is left, so the current item snaps exactly into the band.
        scrollingOffset = 0;
        invalidate();
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        if (itemHeight == 0) {
            return;
        }
        // Whole items in the offset become a change of currentItem: with 40 px items, current 5
        // and an offset of 70, count is 1 and the remainder is 30.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % itemHeight;
        // A remainder of at most half an item stays as offset. More than half moves one item
        // further, so in that example pos becomes 3 and the offset ends at 70 - 80 = -10.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // At the ends, pos is held at the first or last item and count covers only the items that
        // exist, so the extra pixels stay in the offset: current 1 with an offset of 100 and 40 px
        // items gives pos 0 and an offset of 60.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // Saved because setCurrentItem zeroes scrollingOffset; the offset is rebuilt from this
        // value below.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        // Removes the pixels that the item change accounts for.
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight() && getHeight() > 0) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
        invalidate();
    }
}
