/*
 * Handles deep-link URIs without showing any UI. If the user is logged in and the app has not been
 * quit, a webPage path opens the decoded dstUrl in a web page, and any other path passes the whole
 * URI to startLocalActivity. Otherwise the URI is wrapped in a JSON payload and handed to the
 * splash screen. The activity then finishes.
 */
package com.norvidor.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.activity.XySplashActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接受extra 数据的activity
 */
public class WebBridgeActivity extends Activity {
    public static final String EXTRA_CUSTOM_CONTENT = "content";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if(hasLogin() && !hasQuitApp()){
            if(data != null){
                String host = data.getPath();
                // The path with its first slash removed must equal webPage, as in
                // /webPage?dstUrl=...
                if(TextUtils.equals(host.replaceFirst("/",""),"webPage")){
                    String dstUrl = data.getQueryParameter("dstUrl");
                    try {
                        // The dstUrl query value is decoded as UTF-8 before it is opened.
                        dstUrl = URLDecoder.decode(dstUrl, "UTF-8");
                        ActivityUtils.goToWebpage(this,dstUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }else{
                    ActivityUtils.startLocalActivity(this,data.toString());
                }
            }
            finish();
        }else{
            // The payload has type app and the URI under value. A null URI leaves value out,
            // because JSONObject.put with null removes the key.
            JSONObject object = new JSONObject();
            try {
                object.put("type","app");
                object.put("value", data);
                handleNoLoginOrQuitApp(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    private boolean hasLogin(){
        return UserStateHelper.getInstance().hasLogin();
    }

    private boolean hasQuitApp(){
        return MainAppLike.hasQuitAPP();
    }

    /**
     * Finishes on its own as well, so the caller's finish() repeats it.
     */
    private void handleNoLoginOrQuitApp(String param){
        Intent intent = new Intent(WebBridgeActivity.this,XySplashActivity.class);
        intent.putExtra(EXTRA_CUSTOM_CONTENT,param);
        startActivity(intent);
        finish();
    }
}
