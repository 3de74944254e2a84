/*
 * Reads the launching intent's content extra as JSON with type and value fields. A type of app
 * (matched without regard to case) opens an in-app screen for the value, and url opens it as a web
 * page.
 */
package com.norvidor.doctor.activity.home.logic;

import android.app.Activity;
import android.text.TextUtils;

import com.norvidor.doctor.ActivityUtils;

import org.json.JSONObject;

public class HandlePushMessage {

    /**
     * 获取推送消息，来决定是否跳转推送活动，或者网页。
     */
    public void handlePushMessage(Activity activity) {
        String jObjStr = activity.getIntent().getStringExtra("content");
        try {
            if (!TextUtils.isEmpty(jObjStr)) {
                JSONObject jsonObject = new JSONObject(jObjStr);
                // optString gives an empty string for a missing key, so a missing type does
                // nothing, and any other type is ignored.
                String type = jsonObject.optString("type");
                String value = jsonObject.optString("value");
                if (!TextUtils.isEmpty(type)) {
                    if (type.equalsIgnoreCase("app")) {
                        ActivityUtils.startLocalActivity(activity, value);
                    } else if (type.equalsIgnoreCase("url")) {
                        ActivityUtils.goToWebpage(activity, value);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON only prints a stack trace; the activity goes on without navigating.
            e.printStackTrace();
        }
    }
}
