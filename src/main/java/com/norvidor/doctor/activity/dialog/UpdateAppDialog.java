/*
 * Update prompt that shows a version's name and description. When install-package and storage
 * permissions are held, OK downloads the package on a background thread and hands off to the
 * system installer. The thread writes the file under external storage and updates the shared
 * mProgress and mSavePath fields. It reports through mHandler, whose DOWNLOAD messages refresh the
 * progress views and whose DOWNLOAD_FINISH message runs installApk. Without the permissions, the
 * prompt closes, requests them, and reopens only on full grant. Cancel exits the process for a
 * forced update and otherwise just dismisses.
 */
package com.norvidor.doctor.activity.dialog;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welveto.utils.LOG;
import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;
import com.norvidor.xingye.XyCheckVersion;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class UpdateAppDialog extends YiBaoDialog implements View.OnClickListener {

    private TextView mTextAlertCode;
    private TextView mTextAlertMsg;
    private ImageView mBtnCancel;
    private TextView mBtnOK;
    private View mViewDownload;
    private TextView mTextDownloadMsg;
    private ProgressBar mProgressBar;

    /**
     * Written by the download thread and read when each DOWNLOAD message is handled, so the view
     * shows the latest value at handling time.
     */
    int mProgress = 0;
    /**
     * Message codes for mHandler: DOWNLOAD refreshes progress, DOWNLOAD_FINISH starts
     * installation.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;

    private XyCheckVersion.VersionInfo mVersionInfo;
    /**
     * Set by the download thread before DOWNLOAD_FINISH is sent, which is how installApk finds the
     * same directory.
     */
    private String mSavePath = "";

    private TextView mTvUpdateTitle;

    private View mViewAlert;
    /**
     * Checked after each chunk is written; the download loop continues only while this is false.
     */
    private boolean mCancelUpdate = false;

    public UpdateAppDialog(Context context) {
        super(context, R.layout.dialog_versionupdate, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        // Outside taps and back presses cannot close the prompt, so only its buttons can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initManager() {
    }

    @TargetApi(Build.VERSION_CODES.P)
    private int createSession(PackageInstaller packageManager, PackageInstaller.SessionParams params) {
        int sessionId = -1;
        try {
            sessionId = packageManager.createSession(params);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return sessionId;
    }

    @Override
    public void initUI() {
        mTvUpdateTitle = (TextView) findViewById(R.id.tv_update_tip);
        mViewAlert = findViewById(R.id.versionupdate_alert_area);
        mTextAlertMsg = (TextView) findViewById(R.id.versionupdate_message);
        mTextAlertCode = (TextView) findViewById(R.id.versionupdate_code);
        mBtnCancel = (ImageView) findViewById(R.id.versionupdate_cancel);
        mBtnOK = (TextView) findViewById(R.id.versionupdate_ok);

        mViewDownload = findViewById(R.id.versionupdate_download_area);
        mTextDownloadMsg = (TextView) findViewById(R.id.versionupdate_download_message);
        mProgressBar = (ProgressBar) findViewById(R.id.versionupdate_download_progressbar);

        mBtnCancel.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    /**
     * Must run after initUI because it writes into bound views, and before any button tap because
     * onClick and the download thread read mVersionInfo. A null info only clears the stored
     * reference.
     */
    public void update(XyCheckVersion.VersionInfo info) {
        mVersionInfo = info;
        if (mVersionInfo != null) {
            // A fixed file name makes the download thread and installApk use the same file.
            mVersionInfo.appname = "xingye_release.apk";
            mTextAlertCode.setVisibility(View.VISIBLE);
            mTextAlertCode.setText(mVersionInfo.versionname + "");
            mTextAlertMsg.setText(mVersionInfo.desc);
            // A forced update hides the close button, so the only way forward is downloading.
            if (info.isForceUpdate) {
                mBtnCancel.setVisibility(View.GONE);
            } else {
                mBtnCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Permission callback. On full grant the prompt is shown again and the user must press OK once
     * more to start downloading; otherwise it stays closed.
     */
    private void onClickLambda(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCancel) {
            // For a forced update, closing ends the whole process instead of returning to the app.
            if (mVersionInfo.isForceUpdate) {
                System.exit(0);
            } else {
                dismiss();
            }
        }
        if (v == mBtnOK) {
            // Both permissions must be granted before a download starts.
            if (XXPermissions.isGranted(getContext(),Permission.REQUEST_INSTALL_PACKAGES,Permission.MANAGE_EXTERNAL_STORAGE)) {
                downloadApkThread downLoadApk = new downloadApkThread();
                downLoadApk.start();
                // Swaps the alert area for the progress area and hides the close button for the
                // rest of the download.
                mViewDownload.setVisibility(View.VISIBLE);
                mViewAlert.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                mTvUpdateTitle.setText("更新进度");
            }else {
                // Dismissed before the request; onClickLambda reopens it only when everything was
                // granted.
                dismiss();
                XXPermissions.with(mContext)
                        .permission(Permission.REQUEST_INSTALL_PACKAGES,Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor("安装更新包","用于保存以及安装下载的安装包文件"))
                        .request((permissions, allGranted) -> onClickLambda(permissions, allGranted));
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog, which is
     * how the download thread's messages reach the views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // For example, mProgress 42 shows the label followed by "42%".
                    mTextDownloadMsg.setText(String.format("下载进度%d", mProgress) + "%");
                    mProgressBar.setProgress(mProgress);
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
            }
        };
    };

    private void installApk() {

        File file = new File(mSavePath, mVersionInfo.appname);
        // A missing file ends the method without any message to the user.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0, a file URI cannot be handed to another app, so a FileProvider content
        // URI with this authority is used and the installer gets a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 适配android7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getContext(),
                    "com.norvidor.xingye.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces earlier flags; on this path the only flag is a new task for
            // starting from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 执行意图进行安装
        getContext().startActivity(intent);
    }


    /**
     * Runs off the UI thread. It requires mounted external storage, streams mVersionInfo.appurl
     * into mSavePath in 1 KB chunks, and sends a progress message per chunk. It ends by cancelling
     * the dialog in every outcome.
     */
    public class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    // For example, an external root of /storage/emulated/0 gives
                    // /storage/emulated/0/my.
                    mSavePath = sdpath + "my";
                    URL url = new URL(mVersionInfo.appurl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // 1000 * 300 is 300 000 ms, five minutes for connecting and for each read.
                    conn.setConnectTimeout(1000 * 300);
                    conn.setReadTimeout(1000 * 300);
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last path segment. A failure is only logged, and
                        // the FileOutputStream below then throws and lands in the catch blocks.
                        if(!file.mkdir()){
                            LOG.d("Test", "create dir failed");
                        }
                    }
                    File apkFile = new File(mSavePath, mVersionInfo.appname);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // read returns -1 at the end of the stream, which the check below treats
                        // as done.
                        int numread = is.read(buf);
                        // The percentage uses float division: 512 000 of 1 024 000 bytes gives 0.5
                        // * 100 = 50, whereas integer division would stay 0 until the end.
                        count += numread;
                        // 计算进度条位置
                        mProgress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // A progress message has already gone out for this pass; the finish
                        // message then makes the handler call installApk.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!mCancelUpdate);// 点击取消就停止下载.
                    // The streams are closed only on the normal path after the loop.
                    fos.close();
                    is.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Toasts must be shown on the handler's thread, so the call is posted rather than
                // made here.
                mHandler.post(() -> Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.post(() -> Toast.makeText(getContext(), "下载失败", Toast.LENGTH_LONG).show());
            }
            // Reached after success, an exception, or unmounted storage alike, so the dialog is
            // always cancelled once the thread finishes.
            cancel();
        }
    };


    /**
     * Logs the installer's status message for any non-success result. A broadcast without a status
     * counts as failure because of the default passed to getIntExtra.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static class InstallResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                        PackageInstaller.STATUS_FAILURE);
                if (status != PackageInstaller.STATUS_SUCCESS) {
                    String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                    Logger.e(message);
                }
            }
        }
    }
}
