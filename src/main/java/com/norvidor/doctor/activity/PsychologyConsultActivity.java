/*
 * Wraps WebActivity so that close, back and the back key first ask the H5 page through a goBack
 * bridge call carrying the operation type. goBack sets mExitFlag and, 500 ms later, runs appGoBack
 * unless the page has called doNotGoBack in between. appGoBack waits another 200 ms, then either
 * steps back in web history for back or finishes the activity.
 */
package com.norvidor.doctor.activity;

import android.os.Handler;

import com.norvidor.doctor.activity.home.WebActivity;
import com.norvidor.doctor.jsbridge.Callback;

import org.json.JSONObject;

public class PsychologyConsultActivity extends WebActivity {

    public static final String OPT_CLOSE = "close";
    public static final String OPT_BACK = "back";
    /**
     * Reset to true by every goBack and cleared by doNotGoBack, so the page must call that within
     * 500 ms to cancel the native exit.
     */
    boolean mExitFlag = true;

    @Override
    public void close() {
        goBack(OPT_CLOSE);
    }


    synchronized public void appGoBack(final String opt) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OPT_BACK.equals(opt)) {
                    if (mWebManager.canGoBack()) {
                        mWebManager.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, 200);
    }

    public void goBack(final String optType) {
        try {
            mExitFlag = true;

            JSONObject object = new JSONObject();
            object.put("OPType", optType);

            Callback callback = new Callback(mWebView, "0");

            callback.callH5("goBack", object);

            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mExitFlag) {
                        appGoBack(optType);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        goBack(OPT_CLOSE);
    }


    @Override
    public void viewBack() {
        goBack(OPT_BACK);
    }


    public void doNotGoBack() {
        mExitFlag = false;
    }
}
