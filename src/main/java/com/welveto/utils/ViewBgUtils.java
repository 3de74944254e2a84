/*
 * Gives a view press feedback by darkening it from touch down until up or cancel. addTouchDrak
 * installs a touch listener that calls setDark. setDark puts a translucent black filter on an
 * ImageView and lowers the alpha of any other view.
 */
package com.welveto.utils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Darkens a view while it is touched.
 */
public class ViewBgUtils {

    /** A dark veil over the image while pressed; consume says whether the touch stops here. */
    public static void addTouchDrak(final View view, final boolean consume) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        setDark(v, true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setDark(v, false);
                        break;
                    default:
                        break;
                }
                // With true the listener takes the whole gesture, so the view's own onTouchEvent,
                // and with it click handling, does not run. With false it runs after this.
                return consume;
            }
        });
    }

    private static void setDark(View view, boolean dark) {
        if (view instanceof ImageView) {
            if (dark) {
                ((ImageView) view).setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            } else {
                ((ImageView) view).clearColorFilter();
            }
        } else {
            view.setAlpha(dark ? 0.7f : 1f);
        }
    }
}
