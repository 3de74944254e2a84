/*
 * Web screen for coach videos that links a page's JavaScript bridge to native downloads, video
 * playback, screen orientation and back navigation. The page asks which URLs are cached or in
 * progress (checkFile), starts downloads after a storage permission and a network check, and gets
 * progress pushed back through changeProgress. A finished download of the current URL opens the
 * player, and its training time is returned as finishEx. Back presses first ask the page through
 * goBack and only act natively if the page does not cancel within the delay. Orientation changes
 * toggle full-screen chrome, and the last mode is kept in preferences across pause and resume.
 */
package com.norvidor.doctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welveto.utils.ConnectionUtils;
import com.welveto.utils.SystemBarV2Helper;
import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.home.WebActivity;
import com.norvidor.doctor.jsbridge.BridgeImpl;
import com.norvidor.doctor.jsbridge.Callback;
import com.norvidor.doctor.service.DownloadHelper;
import com.norvidor.doctor.service.DownloadListener;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import norvidor.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

@SuppressLint("NewApi")
public class FitnessCoachActivity extends WebActivity {

    public static final String TAG = FitnessCoachActivity.class.getName();

    // 返回的标示, back 表示页面后退或者退出页面
    public static final String OPT_BACK = "back";
    // 返回的标示,close表示强制退出页面
    public static final String OPT_CLOSE = "close";
    /**
     * Request code for the player started by startVideo; onActivityResult only reads training time
     * for this code.
     */
    public static final int REQUEST_PLAY = 1313;

    // 为1时返回键先恢复竖屏并回调H5
    private int mBackType = -1;
    /**
     * Bridge callback saved by setOrientation and answered at most once by the next back press
     * while mBackType is 1.
     */
    private Callback mCallback;
    private View mLayoutFullScreenBar;
    /**
     * Reset to true by every goBack; if doNotGoBack clears it within the 500 ms window, the native
     * back action is skipped.
     */
    boolean mExitFlag = true;

    /**
     * The only URL whose download events are forwarded to the page; events for other URLs are
     * ignored, and viewBack or checkFile clear or replace it.
     */
    private String mCurDownloadUrl;
    DownloadHelper mDownloadHelper;
    public static final String FITNESS_ORIENTATION = "fitness_orientation";

    private View mLayoutFullScreenBack;
    private View mIvFullScrrenBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initState() {
        super.initState();
        this.setMenuLayoutVisibility(View.VISIBLE);
        this.setMenu1Drawable(R.drawable.ps_bodybuilding_button_s);
        this.setMenu1Visibility(View.GONE);
        this.setMenu2Visibility(View.GONE);
        // The listener is installed here, so startDownload, checkFile and exitDownload depend on
        // initState having run first.
        mDownloadHelper = new DownloadHelper(this);
        mDownloadHelper.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloading(final String url, final int downLoadFileSize, final int fileSize) {
                // Progress is reported as a whole percentage: 512 of 2048 bytes gives 25.0, which
                // the "#" pattern formats as "25". The exact values 0 and 100 are left out,
                // because completion is reported separately with status 1.
                if (mCurDownloadUrl != null && mCurDownloadUrl.equals(url)) {
                    if(fileSize > 0) {
                        double progress = downLoadFileSize * 1.0f / fileSize * 100;
                        NumberFormat format = new DecimalFormat("#");
                        Log.i(TAG, "onDownloading: " + progress);
                        if(0 < progress && progress < 100) {
                            sendProgressToJs(format.format(progress), 0);
                        }
                    } else {
                        // With no known total size (0 or less) but bytes already counted, the
                        // download is cancelled and the page is told it ended with status 2.
                        if (downLoadFileSize > 0 && downLoadFileSize > fileSize) {
                            Toaster.show("视频文件已经被删除，请重新下载!");
                            mDownloadHelper.exitDownload(url);
                            sendProgressToJs(String.valueOf(100), 2);
                        }
                    }
                }
            }
            @Override
            public void onDownloadComplete(final String url) {
                // Completion for the current URL sends 100 with status 1 and then opens the player
                // for that same URL.
                if (mCurDownloadUrl != null && mCurDownloadUrl.equals(url)) {
                    sendProgressToJs(String.valueOf(100), 1);
                    startVideo(url);
                }
            }

            @Override
            public void onDownloadFailed() {
                Toaster.show("下载失败,请重试");
                sendProgressToJs("0", 2);
            }
        });
    }

    /**
     * Downloads go through this permission request first; realDownload is reached only when the
     * result says every requested permission was granted, otherwise nothing further happens here.
     */
    public void startDownload(String url, final Callback callback) {

        // 先检测sdcard权限
        XXPermissions.with(this)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor("下载教练视频", "用于保存下载的教练视频"))
                .request((permissions, all) -> onPermissionGranted(url, callback, permissions, all));
    }

    private void onPermissionGranted(String url, Callback callback, List<String> permission, boolean all) {
        if (all) {
           realDownload(url, callback);
        }
    }

    /**
     * Opened for a result so that onActivityResult can forward the training time once the player
     * closes.
     */
    private void startVideo(String url) {
        Intent intent = VideoPlayActivity.getLauncherIntent(this, url);
        startActivityForResult(intent, REQUEST_PLAY);
    }

    /**
     * Decision order: an in-progress download is re-pointed at this URL, a finished file plays at
     * once, and only then is the network checked. Wi-Fi downloads without asking, mobile data asks
     * first, and no connection only shows a toast. Any exception is printed and swallowed, so the
     * callback may get no reply.
     */
    private void realDownload( String url,  final Callback callback) {
        try {
            mCurDownloadUrl = url;
            long downloadId = mDownloadHelper.queryDownloadId(url);

            if (mDownloadHelper.isDownloading(downloadId)) {
                mDownloadHelper.changeDownloadUrl(url, downloadId);
            } else {
                if (mDownloadHelper.isFileExits(url, downloadId)) {
                    startVideo(url);
                } else {
                    if (ConnectionUtils.isWifi(this)) {
                        confirmDownload(url, 1, callback);
                    } else if (ConnectionUtils.isMobile(this)) {
                        showNetModelDialog(url, callback);
                    } else {
                        Toaster.show("网络未连接，请检查您的网络");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In both buttons the dialog is dismissed before replying; "no" still answers the page, with
     * download_confirm 0, so it is never left waiting.
     */
    private void showNetModelDialog( final String url,  final Callback callback) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setConfirmTitle("下载");
        dialog.setCancelTitle("取消");
        dialog.setTitle("当前为非wifi环境，是否要下载视频");
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                confirmDownload(url, 0, callback);
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                confirmDownload(url, 1, callback);
            }
        });
        dialog.show();
    }

    /**
     * isOk 1 starts the download and 0 does not; either way the page receives download_confirm
     * with the same value.
     */
    private void confirmDownload(String url, int isOk, Callback callback) {
        if (isOk == 1) {
            mDownloadHelper.startDownload(url);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("download_confirm", isOk);
            callback.apply(jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is_finished codes used in this class: 0 still running, 1 complete, 2 failed or cancelled.
     * The message goes to the page's changeProgress handler through a new bridge callback.
     */
    private void sendProgressToJs(String progress, int isFinished) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("progress", progress);
            jsonObject.put("is_finished", isFinished);
            new Callback(mWebView, "0").callH5("changeProgress", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply lists only URLs that are downloaded (1) or in progress (0); not downloaded (3) is
     * left out. A null or empty list sends no reply at all.
     */
    public void checkFile(List<String> url , Callback callback) {
        mCurDownloadUrl = null;

        if (url != null && url.size() > 0) {
            JSONArray jsonArray = new JSONArray();

            for (String str : url) {
                int ret = isDownload(str);
                if (ret == 1 || ret == 0) {
                    jsonArray.put(str);
                }

                // When several URLs are in progress, the last one in the list becomes the current
                // URL; with none in progress it stays null from the reset above.
                if (ret == 0) {
                    mCurDownloadUrl = str;
                }
            }

            callback.apply(jsonArray);
        }
    }

    /**
     * Besides returning a status, this re-points an active download at the given URL, the same way
     * realDownload does.
     */
    private int isDownload(String url) {
        long downloadId = mDownloadHelper.queryDownloadId(url);
        if (mDownloadHelper.isDownloading(downloadId)) {
            mDownloadHelper.changeDownloadUrl(url, downloadId);
            return 0; // 0 表示正在下载
        }

        if (mDownloadHelper.isFileExits(url, downloadId)) {
            return 1; //1 表示已下载
        }

        return 3;// 3 表示没有下载
    }

    public void exitDownload(String url) {
        mDownloadHelper.exitDownload(url);
    }

    /**
     * The back type and callback are stored before rotating, so a back press in the new
     * orientation can answer this callback.
     */
    public void setOrientation(int orient,  final int backType,  final Callback callback) {
        mBackType = backType;
        mCallback = callback;

        changeOrientation(orient);
    }

    /**
     * Maps -1 to unspecified, 0 to landscape and 1 to portrait; any other value leaves the
     * requested orientation unchanged.
     */
    private void changeOrientation(int orient) {
        if (orient == -1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (orient == 0){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orient == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onDestroy() {
        // 退出时把保存的屏幕方向重置为竖屏
        PreferenceUtils.putInt(this, FITNESS_ORIENTATION, 1);
        // Null when initState has not run, since the helper is created there.
        if (mDownloadHelper != null) {
            mDownloadHelper.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 恢复上次保存的屏幕方向
        int orientation = PreferenceUtils.getInt(this, FITNESS_ORIENTATION, 1);
        // The stored value is passed directly as an ActivityInfo constant, where 0 is landscape
        // and 1 is portrait, matching what onPause writes.
        setRequestedOrientation(orientation);
    }

    @Override
    public void onPause() {
        // A hidden title bar is what toggledFullscreen(true) produces, so it stands for landscape
        // here and is stored as 0; otherwise 1 (portrait) is stored.
        if (!this.isTitlebarVisibility()) { //全屏
            PreferenceUtils.putInt(this, FITNESS_ORIENTATION, 0);
        } else {
            PreferenceUtils.putInt(this, FITNESS_ORIENTATION, 1);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void initUI() {
        super.initUI();
        mLayoutFullScreenBar = findViewById(R.id.fullscreen_titlebar);
        mLayoutFullScreenBack = findViewById(R.id.fullscreen_web_titlebar_back_text);
        mIvFullScrrenBack = findViewById(R.id.fullscreen_web_titlebar_back_icon);

        mLayoutFullScreenBack.setOnClickListener(this);
        mIvFullScrrenBack.setOnClickListener(this);
    }




    @Override
    public void close() {

        goBack(OPT_CLOSE);
    }

    @Override
    public void viewBack() {
        mCurDownloadUrl = null;
        goBack(OPT_BACK);
    }

    public void doNotGoBack() {
        mExitFlag = false;
    }

    /**
     * The page gets the first chance to handle back or close; the native action follows 500 ms
     * later unless doNotGoBack clears the flag in the meantime.
     */
    public void goBack(final String opt) {

        try {
            mExitFlag = true;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OPType", opt);
            Callback callback = new Callback(mWebView, "0");
            callback.callH5("goBack", jsonObject);

            // Posted on the web view, so this check runs on the UI thread after the page has had
            // time to react.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mExitFlag) {
                        appGoBack(opt);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits a further 200 ms. "back" steps back through web history and only finishes the activity
     * when there is none or the view is gone; every other option finishes the activity directly.
     */
    public synchronized void appGoBack(final String opt) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OPT_BACK.equals(opt)) {
                    if (mWebView == null || !mWebManager.canGoBack()) {
                        finish();
                    } else {
                        mWebManager.goBack();
                    }
                } else {
                    finish();
                }
            }
        }, 200);
    }


    @Override
    public void onBackPressed() {
        // Only the first back press after setOrientation(..., 1, ...) takes this path; mBackType
        // is set to 0 so the next press uses the normal viewBack flow.
        if (mBackType == 1) { // 切回竖屏并回调H5
            mBackType = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mCallback != null) {
                mCallback.apply(BridgeImpl.getJSONObject(0, "0k", new JSONObject()));
                mCallback = null;
            }
        } else {
            this.viewBack();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Defaults to 1 for portrait; landscape switches to full screen and reports 0 to the
        // page's fullToggleAuto handler.
        int isFull = 1;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.toggledFullscreen(true);
            isFull = 0; //H5是反的
        } else {
            //竖屏
            this.toggledFullscreen(false);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isFull", isFull);
            new Callback(mWebView, "0").callH5("fullToggleAuto", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the full-screen bar: hidden when currently shown, shown otherwise.
     */
    public void showFullScreenBar() {
        if (mLayoutFullScreenBar.isShown()) {
            mLayoutFullScreenBar.setVisibility(View.GONE);
        } else {
            mLayoutFullScreenBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick( View v) {
        super.onClick(v);
        // mIvMenu1 is hidden in initState, so this branch is only reached if the menu icon is made
        // visible elsewhere.
        if (v == mIvMenu1) {
            new Callback(mWebView, "0").callH5("toggleMenu", new JSONObject());
        } else if(v == mLayoutFullScreenBack || v == mIvFullScrrenBack) {
            onBackPressed();
        }
    }

    /**
     * Both modes hide the full-screen bar. Full screen hides the title bar, uses a transparent
     * status bar and sets the full-screen and keep-screen-on flags. Leaving it restores the title
     * bar and theme color and clears both flags, which also drops the keep-screen-on flag that
     * onResume added.
     */
    public void toggledFullscreen(final boolean fullscreen) {
        if (fullscreen) {
            mLayoutFullScreenBar.setVisibility(View.GONE);
            setTitlebarVisibility(View.GONE);
            SystemBarV2Helper.tintStatusBar(this,
                    ContextCompat.getColor(this, R.color.trans), 0.0f);
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
        } else {
            mLayoutFullScreenBar.setVisibility(View.GONE);
            setTitlebarVisibility(View.VISIBLE);
            SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor());
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            // Resets the system UI visibility flags so the status and navigation bars come back
            // after full screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be present because the training time is read from the returned intent.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PLAY && data != null) {
            int trainTime = VideoPlayActivity.getTrainTime(data);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("train_time", trainTime);
                new Callback(mWebView, "0").callH5("finishEx", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The web view's history is written into the same bundle before the default state saving
        // runs.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (mWebView != null) {
            // Tells the page the activity is visible again after being stopped, for example on
            // return from the video player.
            new Callback(mWebView, "0").callH5("backToApp", new JSONObject());
        }
    }
}
