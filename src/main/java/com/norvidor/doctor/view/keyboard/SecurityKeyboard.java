/*
 * Builds an on-screen numeric keypad and attaches it to the window's content frame while a bound
 * SecurityEditText has focus. The constructor walks the given layout once and binds each
 * SecurityEditText it finds; each field then calls show on focus or tap, and onFieldLostFocus on
 * blur. show records the target field, hides the system input method and adds the shared keypad
 * view; hide removes it. Key presses edit the current field's text at its selection.
 */
package com.norvidor.doctor.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The app's own keyboard for password fields. Built over a layout, it takes every SecurityEditText
 * inside it; when one of them gets focus the keyboard appears at the bottom of the window and its
 * keys type into that field.
 */
public class SecurityKeyboard {
    /**
     * Each label is also the value onKey receives, so the done and delete labels must stay equal
     * to KEY_DONE and KEY_DELETE.
     */
    private static final String[][] NUMBER_KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"完成", "0", "删除"}};
    public static final String KEY_DONE = "完成";
    public static final String KEY_DELETE = "删除";

    private final ViewGroup mRoot;
    private final SecurityConfigure mConfigure;
    private LinearLayout mKeyboardView;
    private SecurityEditText mCurrentEdit;
    private boolean isShowing;
    private OnKeyboardStateListener mStateListener;

    public SecurityKeyboard(ViewGroup root, SecurityConfigure configure) {
        this.mRoot = root;
        this.mConfigure = configure == null ? new SecurityConfigure() : configure;
        // Only fields inside the layout at construction time are bound.
        bindFields(root);
    }

    private void bindFields(View view) {
        if (view instanceof SecurityEditText) {
            SecurityEditText edit = (SecurityEditText) view;
            edit.bindKeyboard(this);
            // A field that already has focus gets the keypad at once, since no focus change will
            // arrive for it.
            if (edit.hasFocus()) {
                show(edit);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindFields(group.getChildAt(i));
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.mStateListener = listener;
    }

    /** Shows the keyboard typing into edit. */
    void show(SecurityEditText edit) {
        // The target is switched even while showing, so moving between fields retargets the keys
        // without re-adding the view.
        mCurrentEdit = edit;
        hideSystemKeyboard(edit);
        if (isShowing) {
            return;
        }
        ViewGroup host = findHost();
        if (host == null) {
            return;
        }
        if (mKeyboardView == null) {
            mKeyboardView = buildKeyboard(mRoot.getContext());
        }
        // A view can have only one parent, and addView would throw while the keypad is still
        // attached.
        if (mKeyboardView.getParent() != null) {
            ((ViewGroup) mKeyboardView.getParent()).removeView(mKeyboardView);
        }
        // In a FrameLayout such as the content frame, bottom gravity pins the keypad to the
        // window's bottom; other hosts simply append it.
        if (host instanceof FrameLayout) {
            host.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            host.addView(mKeyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        isShowing = true;
        if (mStateListener != null) {
            mStateListener.onShow();
        }
    }

    void onFieldLostFocus(SecurityEditText edit) {
        // Only the field being typed into closes the keypad; a blur of any other field leaves it
        // up.
        if (edit == mCurrentEdit) {
            hide();
        }
    }

    /** Takes the keyboard off the screen. */
    public void hide() {
        // Repeated calls do nothing and do not fire onHide again.
        if (!isShowing) {
            return;
        }
        if (mKeyboardView != null && mKeyboardView.getParent() != null) {
            ((ViewGroup) mKeyboardView.getParent()).removeView(mKeyboardView);
        }
        isShowing = false;
        if (mStateListener != null) {
            mStateListener.onHide();
        }
    }

    private ViewGroup findHost() {
        // Prefers the content frame of the window holding mRoot, then that of the context's
        // activity, and falls back to mRoot itself.
        View top = mRoot.getRootView();
        View content = top == null ? null : top.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        Context context = mRoot.getContext();
        if (context instanceof Activity) {
            View activityContent = ((Activity) context).findViewById(android.R.id.content);
            if (activityContent instanceof ViewGroup) {
                return (ViewGroup) activityContent;
            }
        }
        return mRoot;
    }

    private LinearLayout buildKeyboard(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#D1D5DB"));
        // Being clickable, the keypad consumes taps on the gaps between keys instead of letting
        // them reach views beneath.
        keyboard.setClickable(true);
        int gap = (int) (3 * density);
        keyboard.setPadding(gap, gap, gap, gap);
        String[][] keys = NUMBER_KEYS;
        for (String[] rowKeys : keys) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : rowKeys) {
                Button button = new Button(context);
                button.setText(key);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                button.setTextColor(Color.BLACK);
                button.setBackgroundColor(Color.WHITE);
                button.setAllCaps(false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // A zero width with weight 1 splits each row into three equal keys, each 48 dp
                // high.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
                params.setMargins(gap, gap, gap, gap);
                row.addView(button, params);
            }
            keyboard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return keyboard;
    }

    private void onKey(String key) {
        SecurityEditText edit = mCurrentEdit;
        // Done is handled before the enabled check, so it closes the keypad even for a disabled
        // field, then drops the field's focus.
        if (KEY_DONE.equals(key)) {
            hide();
            if (edit != null) {
                edit.clearFocus();
            }
            return;
        }
        if (edit == null || !edit.isEnabled()) {
            return;
        }
        Editable editable = edit.getText();
        if (editable == null) {
            return;
        }
        // Selection bounds may come back reversed or as -1, so they are ordered and clamped: a
        // selection from 5 back to 2 gives start 2 and end 5.
        int start = Math.max(0, Math.min(edit.getSelectionStart(), edit.getSelectionEnd()));
        int end = Math.max(0, Math.max(edit.getSelectionStart(), edit.getSelectionEnd()));
        if (KEY_DELETE.equals(key)) {
            // Delete removes the selection if there is one, otherwise the character before the
            // cursor; at position 0 nothing changes.
            if (start != end) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            // A digit replaces the selection, or is inserted at the cursor when nothing is
            // selected.
            editable.replace(start, end, key);
        }
    }

    private static void hideSystemKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Told when the keyboard appears and goes away. */
    public interface OnKeyboardStateListener {
        /**
         * onShow fires only when the keypad is added, not when show only retargets another field.
         */
        void onShow();

        void onHide();
    }
}
