package com.norvidor.doctor.view.web;

import android.content.Context;
import android.util.AttributeSet;

import com.norvidor.xingye.utils.jsbridge.BridgeWebView;

/**
 * The app's page view: a BridgeWebView (handlers the page calls by name) with JavaScript and DOM
 * storage on; WebManager sets up the rest.
 */
public class FunctionalWebView extends BridgeWebView {

    public FunctionalWebView(Context context) {
        super(LollipopFixedWebView.getFixedContext(context));
        init();
    }

    public FunctionalWebView(Context context, AttributeSet attrs) {
        super(LollipopFixedWebView.getFixedContext(context), attrs);
        init();
    }

    public FunctionalWebView(Context context, AttributeSet attrs, int defStyle) {
        super(LollipopFixedWebView.getFixedContext(context), attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
