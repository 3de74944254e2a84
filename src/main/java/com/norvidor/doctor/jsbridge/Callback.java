/*
 * Sends results from Java back into a WebView page by building a JavaScript call string and
 * running it on the main thread. Each instance is tied to one WebView and one port string. The
 * apply overloads call AndroidBridge.onFinish with the port and the result, and callH5 calls
 * AndroidBridge.callH5 with a function name and the result. The WebView is held weakly, so a
 * result that arrives after the view is gone is dropped silently.
 */
package com.norvidor.doctor.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回读信息和对应的servicePort到JavaScript中
 *
 */
public class Callback {

    /**
     * The port is quoted as a JS string and the result is inserted as a raw literal. For example,
     * port 12345 and {"res_code":1001} give javascript:AndroidBridge.onFinish("12345",
     * {"res_code":1001});
     */
    private static final String CALLBACK_JS_FORMAT_ARGS = "javascript:AndroidBridge.onFinish(%s, %s);";
    /**
     * Both arguments are quoted, so the page receives the object as a JSON string that it must
     * parse itself.
     */
    private static final String CALL_H5 = "javascript:AndroidBridge.callH5(%s,%s)";

    private WeakReference<WebView> mWebViewRef;
    private String mPort;
    /**
     * Shared by all instances. Posting through the main looper lets apply be called from any
     * thread, while the WebView call itself runs on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public Callback(WebView view, String port) {
        mWebViewRef = new WeakReference<WebView>(view);
        mPort = port;
    }

    /**
     * A null array is formatted as the text null by String.valueOf.
     */
    public void apply(JSONArray retValue) {
        final String execJs = String.format(
                CALLBACK_JS_FORMAT_ARGS,
                JSONObject.quote(mPort), String.valueOf(retValue));
        // The reference is checked once before posting and again inside run, because the view can
        // be collected between the post and the moment the runnable executes.
        if (mWebViewRef != null && mWebViewRef.get() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if(mWebViewRef != null){

                        WebView webView = mWebViewRef.get();

                        if(webView != null){

                            loadJsCompact(webView, execJs);
                        }
                    }
                }
            });
        }
    }

    public void callH5(String funcName, JSONObject returnValue) {
        final String execJs = String.format(
                CALL_H5,
                JSONObject.quote(funcName), JSONObject.quote(String.valueOf(returnValue)));
        if (mWebViewRef != null && mWebViewRef.get() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if(mWebViewRef != null){

                        WebView webView = mWebViewRef.get();

                        if(webView != null){

                            loadJsCompact(webView, execJs);
                        }
                    }
                }
            });
        }
    }

    /**
     * 目前看来JSONOBJECT最好
     * @param retValue
     */
    public void apply(JSONObject retValue) {
        final String execJs = String.format(
                CALLBACK_JS_FORMAT_ARGS,
                JSONObject.quote(mPort), String.valueOf(retValue));
        if (mWebViewRef != null && mWebViewRef.get() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if(mWebViewRef != null){

                        WebView webView = mWebViewRef.get();

                        if(webView != null){

                            loadJsCompact(webView, execJs);
                        }
                    }
                }
            });
        }
    }

    /**
     * The string is pasted in unquoted, so it must already be a valid JavaScript expression such
     * as a JSON object.
     */
    public void apply(String retJsonString) {
        final String execJs = String.format(
                CALLBACK_JS_FORMAT_ARGS,
                JSONObject.quote(mPort), retJsonString);
        if (mWebViewRef != null && mWebViewRef.get() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if(mWebViewRef != null){

                        WebView webView = mWebViewRef.get();

                        if(webView != null){

                            loadJsCompact(webView, execJs);
                        }
                    }
                }
            });
        }
    }


    private void loadJsCompact(WebView webView, String execJs) {

        // The script's result is ignored because no value callback is passed.
        webView.evaluateJavascript(execJs,null);
    }

    public String getPort() {
        return mPort;
    }
}
