/*
 * A tab button made of a title TextView, a ChangeColorIconView icon and a number badge TextView,
 * which onFinishInflate looks up by id. The view must be inflated from a layout holding those
 * three ids before any other method runs, since every method reads those fields. setTabIcon stores
 * two icon resource ids that setSelected later applies, and setSelected also copies the title's
 * current text color onto the icon. The badge methods set the badge's text and visibility, then
 * resize it through updateTextNumSize.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

public class TabView extends LinearLayout {

    private TextView mTextTitle;
    private TextView mTextNum;
    private ChangeColorIconView mImageIcon;
    private int mSelectIcon;
    private int mNormalIcon;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the text only; the badge keeps its visibility and size until updateTextVisible or
     * updateTextNum runs.
     */
    public void cleartTextNum() {
        mTextNum.setText("");
    }

    public void updateTextVisible(boolean visible) {
        mTextNum.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
        // A badge with empty or blank text gets the smaller 18 by 18 size, and one with text gets
        // 28 by 28.
        if (TextUtils.isEmpty(mTextNum.getText().toString().trim())) {
            updateTextNumSize(18,18);
        } else {
            updateTextNumSize(28, 28);
        }
    }

    public void updateTextNum(int num) {
        // Zero hides the badge but keeps its old text and size, and INVISIBLE still reserves its
        // space in the layout.
        if(num == 0) {
            mTextNum.setVisibility(View.INVISIBLE);
        } else {
            int showNum = num;
            // Values over 99 are capped, so 150 shows "99"; negative values pass through
            // unchanged.
            if(num > 99) {
                showNum = 99;
            }
            mTextNum.setText(showNum + "");
            mTextNum.setVisibility(View.VISIBLE);
            updateTextNumSize(28,28);
        }
    }

    /**
     * Design sizes are multiplied by the ResolutionUtils scale factors and truncated, so a factor
     * of 1.5 turns 28 into 42 pixels. New LayoutParams are made only when the badge has none.
     */
    private void updateTextNumSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mTextNum.getLayoutParams();
        int scaleWith = (int) (ResolutionUtils.getScaleWidth() * width);
        int scaleHeight = (int) (ResolutionUtils.getScaleHeight() * height);
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    scaleWith, scaleHeight);
        } else {
            layoutParams.width = scaleWith;
            layoutParams.height = scaleHeight;
        }
        mTextNum.setLayoutParams(layoutParams);
    }

    public void setTextColor(ColorStateList colorStateList) {
        mTextTitle.setTextColor(colorStateList);
    }

    public ChangeColorIconView getImageIcon() {
        return mImageIcon;
    }

    public String getTabName() {
        return String.valueOf(mTextTitle.getText());
    }

    public void setTabName(String str) {
        mTextTitle.setText(str);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextTitle = (TextView) findViewById(R.id.tab_button_text);
        mImageIcon =  (ChangeColorIconView) findViewById(R.id.tab_button_image);
        mTextNum = (TextView) findViewById(R.id.tab_msg_num);
        // The badge starts GONE and takes no space until a badge method shows it.
        mTextNum.setVisibility(View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        // The title is selected first so that getCurrentTextColor returns the color for the new
        // state. An unselected icon gets color 0 and alpha 0, and both icon ids are 0 until
        // setTabIcon is called.
        mTextTitle.setSelected(selected);
        int color = mTextTitle.getCurrentTextColor();
        mImageIcon.setIconColor(selected? color : 0);
        mImageIcon.setIcon(selected ? mSelectIcon : mNormalIcon);
        mImageIcon.setIconAlpha(selected ? 1f : 0f);
    }

    public void setTabIcon(int normalIcon, int selectIcon) {
        mNormalIcon = normalIcon;
        mSelectIcon = selectIcon;
    }

    /**
     * Sizes are cast to int pixels without the resolution scaling that the badge uses, so 48.9
     * becomes 48.
     */
    public void setTabIconSize(float width, float height) {
        ViewGroup.LayoutParams layoutParams = mImageIcon.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    (int) width,(int) height);
        } else {
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
        }
        mImageIcon.setLayoutParams(layoutParams);
    }


}
