/*
 * Builds its two children in code: a back icon in a 44 dp square at the left, vertically centred,
 * and a single-line black 18 sp title centred in the whole bar, so the title does not shift with
 * the icon. The title comes from android:text in XML or from setTitle. The back icon does nothing
 * until setBackClick gives it a listener.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.xingye.R;

/**
 * Title bar with a back arrow on the left and its title (android:text) in the centre.
 */
public class CenterTitleBar extends RelativeLayout {
    private ImageView mIvBack;
    private TextView mTvTitle;

    public CenterTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public CenterTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CenterTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        CharSequence title = null;
        if (attrs != null) {
            // Reads only android:text; a bar built in code starts with no title.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
        }
        mIvBack = new ImageView(context);
        mIvBack.setImageResource(R.drawable.common_back);
        mIvBack.setScaleType(ImageView.ScaleType.CENTER);
        // Density converts dp to pixels: at density 3 the icon square is 132 px and the minimum
        // height 144 px.
        int backSize = (int) (44 * density);
        LayoutParams backParams = new LayoutParams(backSize, backSize);
        backParams.addRule(CENTER_VERTICAL);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(mIvBack, backParams);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, titleParams);
        // A minimum height set from XML is kept; otherwise the bar is at least 48 dp tall.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (48 * density));
        }
    }

    public void setBackClick(OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }
}
