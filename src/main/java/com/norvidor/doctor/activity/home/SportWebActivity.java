/*
 * Web screen for sport guidance built on WebActivity: it shows the menu bar, shares whatever
 * title, text and URL were last registered, and shows a guide dialog after a page finishes loading
 * until the user cancels it once. registerShareInfo stores the share data that doShareSport later
 * reads, so sharing does nothing until a non-empty URL has been registered.
 */
package com.norvidor.doctor.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.SportGuideDialog;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.data.UserStateHelper;

import norvidor.PreferenceUtils;

/**
 * @description: 运动指导用户进入的H5界面
 */
public class SportWebActivity extends WebActivity {

    /**
     * All three are null until registerShareInfo runs; only the URL is checked before sharing, so
     * title and text may still be null or empty.
     */
    private String mShareTitle;
    private String mShareText;
    private String mShareUrl;

    /**
     * 分享运动
     */
    private void doShareSport() {
        if (!TextUtils.isEmpty(mShareUrl)) {
            // The user's head thumbnail URL is passed along as the share image.
            String url = UserStateHelper.getInstance().getUserHeadThumb();
            ShareConfig config = new ShareConfig();
            config.withShareDataType(ShareDataType.SPORT);
            ShareManager.doShareTextConfig(SportWebActivity.this,
                    mShareTitle, mShareText, mShareUrl, url, config);
        }
    }

    @Override
    public void initState() {
        super.initState();
        setMenuLayoutVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; then the first menu icon shares and the second loads the sport
        // circle page in the same WebView.
        super.onClick(v);
        if (mIvMenu1 == v) {
            doShareSport();
        }else if (v == mIvMenu2){
            mWebView.loadUrl(ActivityUtils.SPORT_CIRCLE);
        }
    }

    @Override
    public void onH5PageFinished(WebView view, String url) {
        // The flag defaults to true, so the guide is offered after each finished page load until
        // the dialog's cancel callback stores false; only that callback clears it.
        if (PreferenceUtils.getBoolean(this, "first_get_sport_guide", true)) {
            YiBaoDialog sportGuideDialog = new SportGuideDialog(this);
            sportGuideDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    PreferenceUtils.putBoolean(SportWebActivity.this, "first_get_sport_guide", false);
                }
            });
            // Showing a dialog on an activity that is finishing can fail with a bad window token,
            // so the dialog is skipped in that case.
            if (!isFinishing()) {
                sportGuideDialog.show();
            }
        }
    }

    /**
     * Replaces all three share values together; a later call fully overrides an earlier one.
     */
    public void registerShareInfo(String title, String text, String url) {
        this.mShareTitle = title;
        this.mShareText = text;
        this.mShareUrl = url;
    }


}
