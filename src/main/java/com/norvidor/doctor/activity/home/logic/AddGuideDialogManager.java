/*
 * Runs two home-screen guide dialogs in order: first a prompt to add a family member, then a
 * prompt to set a timed measurement reminder. Callers reach one process-wide instance through
 * getInstance and give it counts with the with, add and minus methods. showAddGuideDialog then
 * picks the dialog to show, and cancelling the family dialog leads into the reminder dialog. The
 * shown flags are only checked in home mode, and clear resets them. showNoticeDialog works on its
 * own: it shows a notice only when the notice's start time is later than the last one stored for
 * the current user.
 */
package com.norvidor.doctor.activity.home.logic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.AddFamilyRemindDialog;
import com.norvidor.doctor.activity.dialog.HomeNoticeDialog;
import com.norvidor.doctor.activity.dialog.SetMeasureRemindDialog;
import com.norvidor.doctor.activity.personal.MineRemindersActivity;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;

import norvidor.PreferenceUtils;

import model.JsRecommendItemExt;

public class AddGuideDialogManager {

    /**
     * Family count given by the caller. It is read only in home mode and by
     * showHomeAddFamilyDialog; other callers count families from the list helpers.
     */
    private int mFamilyCount;

    /**
     * A value of zero or less means no reminder is set, so the reminder dialog may show.
     * Decrements are not clamped, so the value can go below zero and still count as none.
     */
    private int mRemindMeasureCount;

    /**
     * Each shown flag is set just before its dialog shows. In home mode the flags stop a prompt
     * from appearing twice until clear runs.
     */
    private boolean mMeasureShowed = false;

    private boolean mFamilyShowed = false;

    /**
     * Holder idiom: mInstance is created when MeasureCountHolder is first initialised, which the
     * first getInstance call triggers.
     */
    public static class MeasureCountHolder {
        private static AddGuideDialogManager mInstance = new AddGuideDialogManager();

        private MeasureCountHolder() {
        }

        public static AddGuideDialogManager getManager() {
            return mInstance;
        }
    }

    public static AddGuideDialogManager getInstance() {
        return MeasureCountHolder.getManager();
    }

    /**
     * Each mutator returns this so calls can be chained, for example
     * getInstance().withFamilyCount(2).withRemindMeasureCount(0).
     */
    public AddGuideDialogManager addRemindMeasureCount() {
        mRemindMeasureCount++;
        return this;
    }

    public AddGuideDialogManager minusRemindMeasureCount() {
        mRemindMeasureCount--;
        return this;
    }

    public AddGuideDialogManager withFamilyCount(int count) {
        mFamilyCount = count;
        return this;
    }

    public AddGuideDialogManager withRemindMeasureCount(int count) {
        mRemindMeasureCount = count;
        return this;
    }

    /**
     * Sets both counts to zero and both flags to false, so both prompts can show again in home
     * mode.
     */
    public void clear() {
        mRemindMeasureCount = 0;
        mMeasureShowed = false;
        mFamilyCount = 0;
        mFamilyShowed = false;
    }

    /**
     * 依次弹出添加家庭成员和设置定时测量提醒的引导对话框
     *
     * @param home:     true: 使用本地记录的家庭数量和是否已弹出过的状态
     *                  false: 使用家庭列表中的家庭数量
     * @param activity: 弹出对话框的界面
     */
    public void showAddGuideDialog(boolean home, Activity activity) {
        // Home mode uses the stored counts and flags. With mFamilyCount 0 and no family prompt
        // shown yet, the family dialog wins. After that, the reminder dialog shows only if no
        // reminder is set and it has not shown yet.
        if (home) {
            if (!mFamilyShowed && mFamilyCount <= 0) {
                showFamilyDailog(home, activity);
            } else if (!mMeasureShowed && mRemindMeasureCount <= 0) {
                showRemindMeasureDialog(activity);
            }
        } else {
            // Other callers count families live from both helpers and ignore the shown flags. For
            // example, 0 + 0 families shows the family dialog again even if it appeared before.
            if (FamilyListHelper.getInstance().getFamilyCount() + FcFamilyListHelper.getInstance().getFamilyCount() <= 0) {
                showFamilyDailog(home, activity);
            } else if (mRemindMeasureCount <= 0) {
                showRemindMeasureDialog(activity);
            }
        }
    }

    /**
     * 首页弹出添加家庭成员对话框
     */
    public void showHomeAddFamilyDialog(final Activity activity) {
        // Unlike showAddGuideDialog, this ignores mFamilyShowed and has no cancel listener, so
        // cancelling never leads to the reminder dialog.
        if (mFamilyCount <= 0) {
            YiBaoDialog dialog = new AddFamilyRemindDialog(activity);
            dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    activity.startActivity(MyFamiliesActivity.getLaunchIntent(activity));
                }
            });
            // The dialog is not shown on a finishing activity, and the flag is set only when the
            // dialog really shows.
            if (!activity.isFinishing()) {
                mFamilyShowed = true;
                dialog.show();
            }
        }
    }

    /**
     * 弹出设置定时定量测量提醒对话框
     */
    public void showMeasureDialog(final Activity activity) {
        // Only the count is checked here; mMeasureShowed is set but never read in this path.
        if (mRemindMeasureCount <= 0) {
            YiBaoDialog dialog = new SetMeasureRemindDialog(activity);
            dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    activity.startActivity(MineRemindersActivity.getLauncherIntent(activity, 1));
                }
            });

            if (!activity.isFinishing()) {
                mMeasureShowed = true;
                dialog.show();
            }
        }
    }

    /**
     * 弹出添加家庭成员对话框，取消后再弹出设置测量提醒对话框
     */
    private void showFamilyDailog(final boolean home, final Activity activity) {
        // The cancel listener checks the counts again at the moment of cancelling. If a reminder
        // was added while the family dialog was open, the raised count stops the second dialog.
        YiBaoDialog dialog = new AddFamilyRemindDialog(activity);
        dialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
            @Override
            public void onActionCancel() {
                if (home) {
                    if (!mMeasureShowed && mRemindMeasureCount <= 0) {
                        showRemindMeasureDialog(activity);
                    }
                } else {
                    if (mRemindMeasureCount <= 0) {
                        showRemindMeasureDialog(activity);
                    }
                }
            }
        });
        // Confirming opens the family list and does not lead on to the reminder dialog.
        dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                activity.startActivity(MyFamiliesActivity.getLaunchIntent(activity));
            }
        });

        if (!activity.isFinishing()) {
            mFamilyShowed = true;
            dialog.show();
        }
    }

    /**
     * 弹出设置定时定量测量对话框
     */
    private void showRemindMeasureDialog(final Activity activity) {
        // No counts are checked here; each caller applies the conditions before calling.
        YiBaoDialog dialog = new SetMeasureRemindDialog(activity);
        dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                activity.startActivity(MineRemindersActivity.getLauncherIntent(activity, 1));
            }
        });
        if (!activity.isFinishing()) {
            mMeasureShowed = true;
            dialog.show();
        }
    }

    /**
     * 首页显示推荐通知
     */
    public void showNoticeDialog(final Context context, final JsRecommendItemExt noticeItem) {
        if (noticeItem != null) {
            // The preference key is per user, for example home_notice_42 for user 42, so each
            // account keeps its own last shown time.
            int uid = UserStateHelper.getInstance().getUserId();
            String lastTime = PreferenceUtils.getString(context, "home_notice_" + uid, "");
            boolean isToRemind;
            // The fixed-width yyyy-MM-dd HH:mm:ss form makes the string compareTo below order
            // values the same way as time.
            String dateYmdHms = TimeUtil.getDateYmdHms(noticeItem.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            // A stored time equal to or later than this start time means this notice or a newer
            // one was already shown. An empty value means nothing was shown yet.
            if (!TextUtils.isEmpty(lastTime) && lastTime.compareTo(dateYmdHms) >= 0) {
                isToRemind = false;
            } else {
                isToRemind = true;
            }
            if (isToRemind) {
                // The time is saved before the dialog shows, so the notice is not offered again
                // even if it is dismissed without action.
                PreferenceUtils.putString(context, "home_notice_" + uid, dateYmdHms);
                HomeNoticeDialog dialog = new HomeNoticeDialog(context);
                dialog.show();
                // Literal backslash-n sequences in the summary become real line breaks.
                String summary = noticeItem.getRiSummary().replace("\\n", "\n");
                dialog.setNoticeTitle(noticeItem.getRiSubject()).setNoticeMsg(summary).showAlertView(noticeItem.getBulletType()).setClickOkListener(
                        new YiBaoDialog.ClickOkListener() {
                            @Override
                            public void onActionOK() {
                                ActivityUtils.goToWebpage(context, noticeItem.getPageSrc());
                            }
                        });
            }
        }
    }

}
