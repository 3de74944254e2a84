package com.belvodor.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The UI library's name for the app's TextView whose left drawable stays next to its text.
 */
public class TextDrawableView extends com.norvidor.doctor.view.TextDrawableView {

    public TextDrawableView(Context context) {
        super(context);
    }

    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
