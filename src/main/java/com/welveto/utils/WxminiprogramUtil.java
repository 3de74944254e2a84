package com.welveto.utils;

import android.content.Context;
import android.content.Intent;

import com.norvidor.doctor.MainAppLike;

/**
 * Opens a WeChat mini program: hands over to the WeChat app when it is installed.
 */
public class WxminiprogramUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static void goMiniProgram(String srcId) {
        Context context = MainAppLike.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            MainAppLike.makeToast("请先安装微信");
            return;
        }
        LOG.d("WxminiprogramUtil", "mini program " + srcId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
