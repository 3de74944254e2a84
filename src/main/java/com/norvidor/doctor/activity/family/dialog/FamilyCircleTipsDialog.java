/*
 * Shows a family-circle tip as a dialog placed at an anchor point on screen, with a background and
 * text set by the caller; tapping the text dismisses it.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class FamilyCircleTipsDialog extends YiBaoDialog {
    private TextView mTvTips;
    private View mLayout;
    int mWidth;

    public FamilyCircleTipsDialog(Context context) {
        super(context, R.layout.dialog_family_circle_tips, R.style.dialog_family_circle_tips);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLayout = findViewById(R.id.layout_tip_back);
        mTvTips = findViewById(R.id.tv_family_circle_tips);
        mTvTips.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setShowPosition(int x, int y) {
        // The layout's right edge is aligned to x: with x 500 and a reported width of 200, lp.x
        // becomes 300 from the left under LEFT|TOP gravity. The status bar height is subtracted
        // from y, so y 400 with a 60-pixel bar gives lp.y 340.
        mWidth = ViewUtils.getViewWidth(mLayout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = x - mWidth;
        lp.y = y - ViewUtils.getStatusBarHeight(mContext);
        window.setAttributes(lp);
    }

    public void setBackground(int backgroundRes) {
        mLayout.setBackgroundResource(backgroundRes);
    }

    public void setTextTips(String tips) {
        mTvTips.setText(tips);
    }
}
