/*
 * Watches the root view's layout to tell whether the soft keyboard is showing and reports each
 * change to a listener. It can also ask the input method service to show or hide the keyboard. The
 * constructor registers a global layout listener that compares the visible window frame with the
 * full root height. mOpen keeps the last state, so the listener hears only transitions and not
 * every layout pass.
 */
package com.welveto.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Tells when the soft keyboard opens and closes over a root view, and opens or closes it.
 */
public class KeyBoardHelper {

    /**
     * Callbacks for keyboard transitions; each fires only when the state flips.
     */
    public interface OnKeyBoardSateChanged {
        void openKeyBoard();

        void closeKeyBoar();
    }

    private final Context mContext;
    private final View mRootView;
    private final OnKeyBoardSateChanged mListener;
    /**
     * Last reported state. It starts false, so a first layout with the keyboard hidden fires
     * nothing.
     */
    private boolean mOpen;

    public KeyBoardHelper(Context context, View rootView, OnKeyBoardSateChanged listener) {
        this.mContext = context;
        this.mRootView = rootView;
        this.mListener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                mRootView.getWindowVisibleDisplayFrame(visible);
                // Height hidden below the visible frame. More than a quarter of the root counts as
                // open: a 2000 px root with visible bottom 1200 gives 800 > 500.
                int hidden = mRootView.getRootView().getHeight() - visible.bottom;
                boolean open = hidden > mRootView.getRootView().getHeight() / 4;
                if (open != mOpen) {
                    mOpen = open;
                    if (mListener != null) {
                        if (open) {
                            mListener.openKeyBoard();
                        } else {
                            mListener.closeKeyBoar();
                        }
                    }
                }
            }
        });
    }

    public void openKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This toggles rather than shows, so a call while the keyboard is already up can hide
            // it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view in the window; with no EditText nothing happens.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
