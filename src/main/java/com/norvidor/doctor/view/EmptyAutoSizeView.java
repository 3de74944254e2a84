/*
 * Vertical, centered placeholder showing an image above a line of text, both created in code. When
 * attributes are supplied, the EmptyView styleable attributes set the look, with defaults for
 * missing entries; without them fixed defaults apply. setImageResouce and setText change the
 * content afterwards.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

public class EmptyAutoSizeView extends LinearLayout {

    private TextView mTvEmpty;
    private ImageView mIvEmpty;

    public EmptyAutoSizeView(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyAutoSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyAutoSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors call this; calling it again would add a second image and text view.
     */
    public void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mIvEmpty = new ImageView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The image is added first, so it sits above the text in the vertical layout.
        addView(mIvEmpty, layoutParams1);
        mTvEmpty = new TextView(context);
        mTvEmpty.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mTvEmpty, layoutParams);
        if (attrs != null) {
            // Indices as read below: 0 image resource, 1 text, 2 text color, 3 text top margin, 4
            // text size.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            int textColor = ta.getColor(2, Color.parseColor("#999999"));
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the default
            // margin is 30 px.
            int defaultTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, getResources().getDisplayMetrics());
            int topMargin = ta.getDimensionPixelSize(3, defaultTopMargin);
            int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_28sp);
            float textSize = ta.getDimensionPixelSize(4, defaultTextSize);
            String text = ta.getString(1);

            // 0 when the attribute is missing, which leaves the image empty.
            int resource = ta.getResourceId(0, 0);

            mTvEmpty.setTextColor(textColor);
            mTvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The cast holds because the text view was added with LinearLayout.LayoutParams above.
            LayoutParams layoutParams3 = (LayoutParams) mTvEmpty.getLayoutParams();
            layoutParams3.topMargin = topMargin;
            mTvEmpty.setLayoutParams(layoutParams3);
            mTvEmpty.setText(text);
            mIvEmpty.setImageResource(resource);
            // Released only after every value has been read.
            ta.recycle();
        } else {
            mTvEmpty.setTextColor(Color.parseColor("#999999"));
            // Without attributes the size is 14 in setTextSize's default unit, scaled pixels, not
            // the px size the attribute branch uses.
            mTvEmpty.setTextSize(14);
            LayoutParams layoutParams2 = (LayoutParams) mTvEmpty.getLayoutParams();
            layoutParams2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, getResources().getDisplayMetrics());
            mTvEmpty.setLayoutParams(layoutParams2);
        }

    }

    public void setImageResouce(int resouce) {
        mIvEmpty.setImageResource(resouce);
    }

    public void setText(CharSequence charSequence) {
        mTvEmpty.setText(charSequence);
    }
}
