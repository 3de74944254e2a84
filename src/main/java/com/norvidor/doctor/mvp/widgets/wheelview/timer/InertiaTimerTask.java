/*
 * Plays out a fling on a WheelView. Each run of this timer task moves the wheel by one hundredth
 * of the current velocity, slows it by 20, and posts a redraw message to the wheel's handler. The
 * first run caps the start velocity at ±2000, so a fling lasts at most about 99 ticks. When the
 * velocity falls within ±20, the task cancels the wheel's pending work and asks it to
 * smooth-scroll. For a non-looping wheel, it stops the motion at the ends of the item range.
 */
package com.norvidor.doctor.mvp.widgets.wheelview.timer;

import com.norvidor.doctor.mvp.widgets.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE means the first run has not yet chosen the start velocity.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(this.mFirstVelocityY) > 2000.0f) {
                this.mCurrentVelocityY = this.mFirstVelocityY > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.mCurrentVelocityY = this.mFirstVelocityY;
            }
        }

        if (Math.abs(this.mCurrentVelocityY) >= 0.0f && Math.abs(this.mCurrentVelocityY) <= 20.0f) {
            this.mWheelView.cancelFuture();
            this.mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }
        // This tick's step in pixels, truncated. A velocity of 2000 moves 20 px, while 40 gives
        // (int) 0.4 = 0.
        int i = (int) (this.mCurrentVelocityY / 100.0f);
        this.mWheelView.setTotalScrollY(this.mWheelView.getTotalScrollY() - i);
        if (!this.mWheelView.isLoop()) {
            float itemHeight = this.mWheelView.getItemHeight();
            // The scroll range in pixels. For example, itemHeight 50, initPosition 2 and 10 items
            // give -100 to 350.
            float minScrollY = ((float) (-this.mWheelView.getInitPosition())) * itemHeight;
            float maxScrollY = ((((float) this.mWheelView.getItemsCount()) - 1.0f) - ((float) this.mWheelView.getInitPosition())) * itemHeight;
            double totalScrollY = (double) this.mWheelView.getTotalScrollY();
            double d = (double) itemHeight;
            // Within a quarter item of an end, that bound becomes the position before this step.
            // The check below then puts the step back and sets the velocity to 40, or to -40 at
            // the far end.
            if (totalScrollY - (d * 0.25d) < ((double) minScrollY)) {
                minScrollY = this.mWheelView.getTotalScrollY() + i;
            } else {
                double totalScrollY2 = (double) this.mWheelView.getTotalScrollY();
                if (totalScrollY2 + (d * 0.25d) > ((double) maxScrollY)) {
                    maxScrollY = this.mWheelView.getTotalScrollY() + i;
                }
            }
            if (this.mWheelView.getTotalScrollY() <= minScrollY) {
                this.mCurrentVelocityY = 40.0f;
                this.mWheelView.setTotalScrollY((int) minScrollY);
            } else if (this.mWheelView.getTotalScrollY() >= maxScrollY) {
                this.mWheelView.setTotalScrollY((int) maxScrollY);
                this.mCurrentVelocityY = -40.0f;
            }
        }
        if (this.mCurrentVelocityY < 0.0f) {
            this.mCurrentVelocityY += 20.0f;
        } else {
            this.mCurrentVelocityY -= 20.0f;
        }
        this.mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
