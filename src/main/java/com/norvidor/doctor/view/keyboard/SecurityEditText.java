package com.norvidor.doctor.view.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field typed through the app's own SecurityKeyboard instead of the system input method:
 * once a SecurityKeyboard is bound to a layout holding this field, focusing or touching the field
 * opens that keyboard.
 */
public class SecurityEditText extends AppCompatEditText {
    private SecurityKeyboard mKeyboard;

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void bindKeyboard(SecurityKeyboard keyboard) {
        this.mKeyboard = keyboard;
        setShowSoftInputOnFocus(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mKeyboard != null) {
            if (focused) {
                mKeyboard.show(this);
            } else {
                mKeyboard.onFieldLostFocus(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (mKeyboard != null && event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            if (!hasFocus()) {
                requestFocus();
            }
            mKeyboard.show(this);
        }
        return result;
    }
}
