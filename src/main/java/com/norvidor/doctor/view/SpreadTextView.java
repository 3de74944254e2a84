/*
 * Keeps a text view at two lines ending in an ellipsis, and on tap shows the whole text if any of
 * it was cut off. Tapping again folds it back. mSpread records which of the two is shown.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView folded to a few lines that spreads to its whole text when tapped, and folds again on
 * the next tap. Text that fits is left alone.
 */
public class SpreadTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 2;
    private boolean mSpread;

    public SpreadTextView(Context context) {
        super(context);
        init();
    }

    public SpreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpreadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs after the super constructor, so maxLines or ellipsize from layout attributes are
        // overwritten.
        fold();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpread) {
                    fold();
                } else if (getLayout() != null && getLayout().getEllipsisCount(getLineCount() - 1) > 0) {
                    mSpread = true;
                    setMaxLines(Integer.MAX_VALUE);
                    setEllipsize(null);
                }
            }
        });
    }

    private void fold() {
        mSpread = false;
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public boolean isSpread() {
        return mSpread;
    }
}
