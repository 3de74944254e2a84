/*
 * Keeps a single scroll amount, totalScrollY, counted in pixels from initPosition, and drawing,
 * dragging, flinging and snapping all work from it. Drags change it on the main thread. The fling
 * and snap tasks run on a single-thread scheduler and post handler messages, so redraws and the
 * selection report happen on the main thread. Only one scheduled task exists at a time, because
 * each new one first goes through cancelFuture. After a snap, onItemSelected turns the scroll into
 * selectedItem and reports it to the listener 200 ms later.
 */
package com.norvidor.doctor.mvp.widgets.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.doctor.mvp.widgets.wheelview.adapter.WheelAdapter;
import com.norvidor.doctor.mvp.widgets.wheelview.interfaces.IPickerViewData;
import com.norvidor.doctor.mvp.widgets.wheelview.listener.OnItemSelectedListener;
import com.norvidor.doctor.mvp.widgets.wheelview.timer.InertiaTimerTask;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel that shows five items of its adapter around a selected centre line. Dragging scrolls
 * it, a fling runs on with {@link InertiaTimerTask}, and when it comes to rest the nearest item
 * snaps to the centre and is reported to the {@link OnItemSelectedListener}.
 */
public class WheelView extends View {

    /** Redraw after a scroll step. */
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    /** A fling has ended: snap to the nearest item. */
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    /** The wheel has come to rest on an item. */
    public static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * The measured height is split into this many rows, so itemHeight is height / 5.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Delay in milliseconds between runs of the fling task.
     */
    private static final int VELOCITY_FLING = 5;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Not final: onDetachedFromWindow shuts it down and onAttachedToWindow replaces it, so a
     * re-attached wheel can scroll again.
     */
    private ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The fling or snap task now scheduled, or null when none is.
     */
    private ScheduledFuture<?> mFuture;
    private final GestureDetector gestureDetector;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Cyclic by default, so positions wrap around the adapter count instead of stopping at the
     * first and last items.
     */
    private boolean isLoop = true;

    /**
     * Set in onMeasure. While it is still 0, drawing and snapping do nothing and positionAt treats
     * the scroll as zero steps.
     */
    private float itemHeight;
    /**
     * Positive values move towards later items. It is reset to 0 whenever the adapter or the
     * current item is set.
     */
    private float totalScrollY;
    /**
     * The item at the centre line when totalScrollY is 0.
     */
    private int initPosition;
    /**
     * May hold an out-of-range value from setCurrentItem; getCurrentItem wraps or clamps it before
     * anyone sees it.
     */
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity makes the text sizes follow the user's font scale, so 16 and 18 act as sp.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextSize(16 * density);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextSize(18 * density);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTypeface(Typeface.DEFAULT_BOLD);
        paintIndicator.setColor(Color.parseColor("#FFD5D5D5"));
        // The indicator lines are 1 dp thick.
        paintIndicator.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the vertical speed is used, because the wheel moves only up and down.
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press off, a finger held still and then moved is still treated as a drag or
        // fling.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final boolean isLoop() {
        return isLoop;
    }

    /**
     * Scroll and selection start over at the first item, and no listener is called.
     */
    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        selectedItem = 0;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stops any running fling or snap first, so it cannot move the wheel off the new item. The
     * value is stored as given; getCurrentItem and positionAt bring it into range later.
     */
    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        selectedItem = currentItem;
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            // The double modulo keeps negative values in range: with 7 items, -2 gives ((-2 % 7) +
            // 7) % 7 = 5.
            return ((selectedItem % count) + count) % count;
        }
        // A wheel that does not loop clamps instead, so 9 with 7 items gives 6.
        return Math.max(0, Math.min(count - 1, selectedItem));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Returns the wheel's own main-thread handler instead of the attach-time one, so the result is
     * not null even while the view is detached.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Changes the scroll without redrawing, so the caller must invalidate afterwards.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /**
     * Called from the main thread and also from the scheduler thread inside SmoothScrollTask.
     * cancel(true) interrupts a task that is in the middle of a run.
     */
    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /** Runs on with the fling's speed until it dies down. */
    private void scrollBy(float velocityY) {
        cancelFuture();
        // The fling task starts at once and runs again 5 ms after each run ends.
        mFuture = mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, VELOCITY_FLING,
                TimeUnit.MILLISECONDS);
    }

    /** Moves the wheel so that the item nearest the centre line stands on it. */
    private void smoothScroll() {
        cancelFuture();
        if (itemHeight <= 0 || mExecutor.isShutdown()) {
            return;
        }
        // The offset into the current row, kept within 0..itemHeight even when totalScrollY is
        // negative.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Example with itemHeight 100: totalScrollY 230 gives offset 30 and target -30, back to
        // 200. A value of 270 gives offset 70 and target +30, on to 300. A value of -30 gives
        // offset 70 and target +30, to 0.
        float target = offset > itemHeight / 2f ? itemHeight - offset : -offset;
        // The cast drops any fraction of a pixel, and positionAt's rounding still lands on the
        // intended row. Snap steps run every 10 ms.
        mFuture = mExecutor.scheduleWithFixedDelay(new SmoothScrollTask((int) target), 0, 10,
                TimeUnit.MILLISECONDS);
    }

    private void onItemSelected() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // positionAt(0) is the item under the centre line once the snap is done, already wrapped
        // or clamped.
        selectedItem = positionAt(0);
        if (onItemSelectedListener != null) {
            // Reported 200 ms later through the view's message queue, with getCurrentItem read
            // when the callback runs.
            postDelayed(() -> onItemSelectedListener.onItemSelected(getCurrentItem()), 200L);
        }
    }

    /** The adapter position drawn at the given offset (in items) from the centre line, or -1. */
    private int positionAt(int offsetFromCentre) {
        int count = getItemsCount();
        // Rounding picks the row whose centre is nearest the centre line: with itemHeight 100,
        // totalScrollY 160 gives 2 steps.
        int steps = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        int position = initPosition + steps + offsetFromCentre;
        if (isLoop) {
            // Wraps like getCurrentItem. count is not 0 here, because both callers, onItemSelected
            // and onDraw, return early for an empty adapter.
            return ((position % count) + count) % count;
        }
        if (position < 0 || position >= count) {
            // Past either end, the centre row is clamped to the nearest real item. Any other row
            // gets -1, and onDraw leaves it blank.
            return offsetFromCentre == 0 ? Math.max(0, Math.min(count - 1, position)) : -1;
        }
        return position;
    }

    /**
     * Items show their picker text, Integers as at least two digits (7 becomes 07), and anything
     * else by toString.
     */
    private String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the parent sets no height limit, the wheel takes twice the centre text size per
        // row. For example, 18 sp at scale 3 is 54 px, so the height is 54 × 2 × 5 = 540 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (paintCenterText.getTextSize() * 2 * VISIBLE_ITEMS)
                : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
        // With 540 px, each row is 108 px.
        itemHeight = height / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centreY = getHeight() / 2f;
        float top = centreY - itemHeight / 2f;
        float bottom = centreY + itemHeight / 2f;
        // These two lines mark the selection band around the centre row.
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);

        int steps = Math.round(totalScrollY / itemHeight);
        // rest is what is left of a row after the whole steps, between -itemHeight/2 and
        // itemHeight/2. It shifts every row, so the wheel moves smoothly between steps.
        float rest = totalScrollY - steps * itemHeight;
        float x = getWidth() / 2f;
        // half is 3, so rows -3..3 are drawn: one more than fits on each side, so a row sliding in
        // at an edge is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = positionAt(i);
            if (position < 0) {
                continue;
            }
            // Example with itemHeight 100 and totalScrollY 130: steps is 1 and rest is 30, so row
            // 0 is drawn 30 px above the centre.
            float y = centreY + i * itemHeight - rest;
            // The row lying within half a row of the centre gets the larger bold paint.
            Paint paint = Math.abs(y - centreY) < itemHeight / 2f ? paintCenterText : paintOuterText;
            // Shifts the baseline so the text is centred vertically on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(textOf(adapter.getItem(position)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. On ACTION_UP its result is true when onFling has
        // run.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling or snap, so the finger takes over at once.
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical drag. It is released again
                    // on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the wheel's own movement out of the delta. Dragging upward
                // gives a positive dy and moves towards later items.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // A wheel that does not loop stops at its first and last items: with
                    // initPosition 2, 7 items and itemHeight 100, the range is -200..400.
                    float min = -initPosition * itemHeight;
                    float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the motion is left to the fling task started in onFling; otherwise
                // the wheel snaps at once.
                if (!fling) {
                    smoothScroll();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A re-attached wheel needs a new executor, since a shut-down one rejects new tasks.
        if (mExecutor.isShutdown()) {
            mExecutor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow stops the scheduler thread, so a detached wheel leaves no task running.
        mExecutor.shutdownNow();
        super.onDetachedFromWindow();
    }

    /** Moves the wheel by the given distance in small steps, then reports the item it rests on. */
    private final class SmoothScrollTask extends TimerTask {
        private int remaining;

        SmoothScrollTask(int offset) {
            remaining = offset;
        }

        @Override
        public void run() {
            // Each step moves a tenth of what remains, with a minimum of 1 px, so the snap slows
            // as it closes in. For example, 30 px moves 3, then 2 four times, then 1 px per run.
            int step = (int) (remaining * 0.1f);
            if (step == 0) {
                step = remaining < 0 ? -1 : 1;
            }
            // The last pixel or less is applied exactly, so the wheel ends on its target. A target
            // of 0 ends on the first run and still reports the selection.
            if (Math.abs(remaining) <= 1) {
                cancelFuture();
                totalScrollY += remaining;
                remaining = 0;
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
                // Sent after the final redraw message, so the listener is reached through the
                // handler on the main thread.
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            totalScrollY += step;
            remaining -= step;
            handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
        }
    }
}
