/*
 * Shows one-time tooltip dialogs anchored under on-screen views. Each public show method returns
 * at once if its preference flag is already set. Otherwise it posts a runnable so the target is
 * laid out, computes a screen point from getLocationOnScreen plus the view size, and calls
 * showFamilyCircleDialog. It then writes the flag, so each tip appears at most once per key. One
 * dialog instance is reused, and setParentView must be called before any tip runs because the
 * dialog code reads mParentView.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.family.dialog.FamilyCircleTipsDialog;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;

/**
 * 这个类是用来处理显示tips的,只显示,不做其他处理
 */
public class FamilyCircleTipsContent {
    private static final String HAS_SHOW_BAR_TIPS = "has_show_bar_tips";
    private static final String HAS_SHOW_FIRST_ITEM = "has_show_first_item";
    private Context mContext;
    private FamilyCircleTipsDialog dialog;
    private View mFirstTiemView;
    private boolean mIsShowRightTips = false;
    private View mParentView;

    public FamilyCircleTipsContent(Context context) {
        this.mContext = context;
    }

    /**
     * The dialog is created lazily and then reused. A null listener leaves in place whatever
     * dismiss listener an earlier call set. The dialog is shown before it is styled and
     * positioned, and it is dismissed at once if the parent view is not on screen.
     */
    private void showFamilyCircleDialog(int x, int y, String text, DialogInterface.OnDismissListener listener, boolean isUp) {
        if (dialog == null)
            dialog = new FamilyCircleTipsDialog(mContext);
        dialog.show();
        if (listener != null)
            dialog.setOnDismissListener(listener);
        // The first-item tip passes true and gets home_prompt_b; the bar tip passes false and gets
        // home_prompt_a.
        if (isUp)
            dialog.setBackground(R.drawable.home_prompt_b);
        else
            dialog.setBackground(R.drawable.home_prompt_a);
        dialog.setTextTips(text);
        if (this.mParentView.isShown())
            dialog.setShowPosition(x, y);
        else dialog.dismiss();
    }

    public void showFirstItemEditTips(ListView view, DialogInterface.OnDismissListener listener) {
        // Returns silently until setFirstItemView has supplied the anchor view.
        if (this.mFirstTiemView == null) return;
        showFirstItemEditTips(view, mFirstTiemView, listener);
    }

    public void showRightBarTips(final View target, final DialogInterface.OnDismissListener listener) {
        if (PreferenceUtils.getBoolean(mContext, HAS_SHOW_BAR_TIPS, false))
            return;
        // This is set before the runnable runs, so isShowRightTips reports true as soon as the tip
        // is queued.
        this.mIsShowRightTips = true;
        // Posting defers the measurement until after the pending layout pass, so the view's
        // location and size are known.
        target.post(new Runnable() {
            @Override
            public void run() {
                int[] barLocation = new int[2];
                target.getLocationOnScreen(barLocation);
                int height = ViewUtils.getViewHeight(target);
                int widht = ViewUtils.getViewWidth(target);
                int topHeight = ViewUtils.getStatusBarHeight(mContext);
                // The x value is the target's horizontal centre plus 25, and the y value is its
                // bottom edge plus the status bar height minus 23. For a target at (100, 50) that
                // is 40 wide and 30 high, with a 24 px status bar, the result is (145, 81).
                showFamilyCircleDialog(barLocation[0] + widht / 2 + 25,
                        barLocation[1] + height + topHeight - 23,
                        "您的家人都在这儿", listener, false);
                // The flag is written even when the dialog was dismissed because the parent was
                // hidden.
                PreferenceUtils.putBoolean(mContext, HAS_SHOW_BAR_TIPS, true);
            }
        });
    }

    public void showFirstItemEditTips(ListView listView, final View view, final DialogInterface.OnDismissListener listener) {
        if (PreferenceUtils.getBoolean(mContext, HAS_SHOW_FIRST_ITEM, false))
            return;
        // The list is used only to post the runnable, and the coordinates come from the anchor
        // view after 300 ms. This tip uses the view's centre and bottom edge minus 20, with no
        // status bar term.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] firstItemLocation = new int[2];
                view.getLocationOnScreen(firstItemLocation);
                int height = ViewUtils.getViewHeight(view);
                int widht = ViewUtils.getViewWidth(view);
                showFamilyCircleDialog(firstItemLocation[0] + widht / 2,
                        firstItemLocation[1] + height - 20,
                        "家庭圈已开启,赶紧与家人互动吧",
                        listener, true);
                PreferenceUtils.putBoolean(mContext, HAS_SHOW_FIRST_ITEM, true);
            }
        }, 300);
    }

    /**
     * Returns false until a tip has created the dialog.
     */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isShowRightTips() {
        return mIsShowRightTips;
    }

    public void setFirstItemView(View mFirstTiemView) {
        this.mFirstTiemView = mFirstTiemView;
    }

    public void setParentView(View view) {
        this.mParentView = view;
    }

    public void setShowRightTips(boolean showRightTips) {
        this.mIsShowRightTips = showRightTips;
    }

}
