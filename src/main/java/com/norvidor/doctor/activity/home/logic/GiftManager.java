/*
 * Decides whether the home page shows a large coupon dialog and a small gift view. The small view
 * is visible exactly when setActivityIsValid last received 1. The large dialog needs all of these:
 * a first app login, a valid campaign, no home guide shown yet, and the auto-login flag cleared.
 * Showing the large dialog sets that static flag, so later calls on any instance skip the dialog
 * until setIsAutoLogin(false) runs.
 */
package com.norvidor.doctor.activity.home.logic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welveto.utils.LOG;
import com.norvidor.doctor.activity.dialog.HomeUseCouponDialog;
import com.norvidor.doctor.data.UserStateHelper;

import model.User;

/**
 * 家庭页面大礼包,小礼包管理类
 */
public class GiftManager {

    /**
     * Static, so every instance shares it. It is set to true right after the large dialog shows.
     */
    private static boolean mAutoLogin;
    private View mSmallWindow;
    private Dialog mLargeWindow;
    // 活动是否有效
    private boolean mActivityIsValid = false;
    // 是否已经显示过家庭页的引导
    private boolean mHomeGuideHasShow = false;

    public GiftManager(View smallWindow) {
        mSmallWindow = smallWindow;
    }

    private boolean shouldShowLargeWindow() {
        User user = UserStateHelper.getInstance().getUser();
        // Null-safe check that the login count is exactly 1. A missing user, a null count or a
        // count of 2 all block the dialog.
        boolean firstLogin = user != null && user.getApp_login_count() != null && user.getApp_login_count() == 1;
        boolean autoLogin = mAutoLogin;
        boolean activityValid = mActivityIsValid;
        boolean homeGuideShown = mHomeGuideHasShow;
        if (firstLogin && !autoLogin && activityValid && !homeGuideShown) {
            LOG.d("Test", "shouldShowLargeWindow 显示大红包");
            return true;
        } else {
            LOG.d("Test", "shouldShowLargeWindow 不显示大红包");
            return false;
        }
    }

    public void showLargeWindow(Context context) {
        boolean should = shouldShowLargeWindow();
        if (should) {
            // The dialog is created on first use and reused on later calls.
            if (mLargeWindow == null) {
                mLargeWindow = new HomeUseCouponDialog(context);
            }
            mLargeWindow.show();
            setIsAutoLogin(true);
        }
    }

    public void showSmallWindow() {
        boolean should = shouldShowSmallWindow();
        if (should) {
            mSmallWindow.setVisibility(View.VISIBLE);
        } else {
            mSmallWindow.setVisibility(View.GONE);
        }
    }

    public static void setIsAutoLogin(boolean isAutoLogin) {
        mAutoLogin = isAutoLogin;
    }

    private boolean shouldShowSmallWindow() {
        return mActivityIsValid;
    }

    public void setActivityIsValid(int activityIsValid) {
        // Only 1 counts as valid. Any other value, such as 0 or 2, hides the small view on the
        // next showSmallWindow.
        mActivityIsValid = (activityIsValid == 1);
    }

    public void setHomeGuideHasShow(boolean mHomeGuideHasShow) {
        this.mHomeGuideHasShow = mHomeGuideHasShow;
    }
}
