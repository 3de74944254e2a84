/*
 * Handles a tapped push notification whose payload arrives as a JSON string extra. onCreate
 * broadcasts the message id when it is positive. It then opens the value as a URI, opens it as a
 * web page, or hands the raw payload to the splash screen when the user is not logged in or the
 * app has quit. Any other type, an empty type, or an exception along the way falls through to a
 * dialog built from the title and description extras, and the activity finishes when that dialog
 * is dismissed.
 */
package com.norvidor.doctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.activity.XySplashActivity;

import org.json.JSONObject;

public class NotifyActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_CUSTOM_CONTENT = "content";

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait only below Android O; from O onward it is left
        // unspecified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String jsonStr = getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT);
        try {
            JSONObject json = new JSONObject(jsonStr);
            String type = json.optString("type");
            String value = json.optString("value");
            // optString and optInt return defaults for absent keys instead of throwing, so partial
            // payloads still parse; a missing msgid gives 0 and no broadcast.
            int msgid = json.optInt("msgid");

            if (msgid > 0) {
                // 点击消息，发送广播
                Intent intent = new Intent("action.push_click");
                intent.putExtra("extra_msgid", msgid);
                sendBroadcast(intent);
            }

            if (!TextUtils.isEmpty(type)) {
                // type is matched case-insensitively. A failing startActivity for an app value
                // throws into the catch below, which ends in the dialog.
                if (type.equalsIgnoreCase("app")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(value));
                    startActivity(intent);

                    finish();
                    return;
                } else if (type.equalsIgnoreCase("url")) {
                    boolean showTitle = true;

                    //启动闪屏
                    if (!hasLogin() || hasQuitApp()) {
                        handleNoLoginOrQuitApp(jsonStr);

                        return;
                    }

                    ActivityUtils.goToWebpage(NotifyActivity.this, value, "消息详情", null, showTitle, true);
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
        }

        showNotifyDialog(getIntent());

    }

    //处理程序退出和没有登录的情况
    private void handleNoLoginOrQuitApp(String pushContent) {
        Intent intent = new Intent(this, XySplashActivity.class);
        intent.putExtra(EXTRA_CUSTOM_CONTENT, pushContent);
        startActivity(intent);
        finish();
    }

    //用户是否已登录
    private boolean hasLogin() {
        return UserStateHelper.getInstance().hasLogin();
    }

    //是否程序退出
    private boolean hasQuitApp() {
        return MainAppLike.hasQuitAPP();
    }

    /**
     * Title and description come from the launching intent's extras; the dialog's dismiss listener
     * is what closes this activity.
     */
    private void showNotifyDialog(Intent intent) {
        String strTitle = intent.getStringExtra(NotifyActivity.EXTRA_TITLE);
        String strMsg = intent.getStringExtra(NotifyActivity.EXTRA_DESCRIPTION);

        // 以dialog方式弹出消息内容
        NotifyMessageDialog notifyDialog = new NotifyMessageDialog(this);
        notifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        notifyDialog.show();
        notifyDialog.setMessage(strTitle, strMsg);
    }

}
