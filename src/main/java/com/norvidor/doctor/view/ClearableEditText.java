/*
 * Draws the clear button as its own drawable in the right compound drawable slot, and
 * updateClearIcon adds or removes it after each text change and focus change. A release within the
 * button's strip calls clear, which empties the text, so the watcher hides the button, and then
 * calls the listener. The button shows only while the field has focus, holds text and is enabled.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button (a grey circled cross) at its right end while it has focus and
 * text; tapping the button empties the field and tells the OnClearListener.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private OnClearListener mOnClearListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable = new ClearDrawable();
        // setCompoundDrawables draws at the drawable's own bounds, so the bounds set here fix the
        // button's size: 18 dp, or 54 px at density 3.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    public void setOnClearListener(OnClearListener listener) {
        this.mOnClearListener = listener;
    }

    /** Whether the clear button is shown now. */
    public boolean isClearIconVisible() {
        // Compares by identity with the single drawable this view owns.
        return getCompoundDrawables()[2] == mClearDrawable;
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // mClearDrawable is null until init has run, so focus or text callbacks that arrive
            // earlier do nothing.
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0 && isEnabled();
        Drawable[] drawables = getCompoundDrawables();
        // While visible, the button takes the right slot in place of any drawable there; when
        // hidden, only the button is removed and any other right drawable stays.
        Drawable right = visible ? mClearDrawable : (drawables[2] == mClearDrawable ? null : drawables[2]);
        // Sets the compound drawables again only on a change, which avoids needless relayouts.
        if (right != drawables[2]) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is tested; down and move events still reach the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()) {
            // Example: width 600, right padding 24 and a 54 px button give taps with x from 522 to
            // 600, which includes the right padding.
            int left = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                clear();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Empties the field as the clear button does. */
    public void clear() {
        setText("");
        // The listener runs after the text is already empty.
        if (mOnClearListener != null) {
            mOnClearListener.onClear();
        }
    }

    public interface OnClearListener {
        void onClear();
    }

    /** Grey circle with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // Example: 54 px bounds give radius 27, a 6.75 px stroke and cross arms reaching 12.15
            // px from the centre each way.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#C4C4C4"));
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 4);
            float d = r * 0.45f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
