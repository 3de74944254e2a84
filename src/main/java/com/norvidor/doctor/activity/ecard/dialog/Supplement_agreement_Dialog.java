/*
 * Shows an agreement page in a full-width WebView dialog, which the user closes by tapping the
 * title view.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class Supplement_agreement_Dialog extends YiBaoDialog {
    private View mViewTitle;
    private WebView mWebUserAgereement;

    public Supplement_agreement_Dialog(Context context) {
        super(context, R.layout.supplement_agreement, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        // mWebUserAgereement is assigned only in initUI, so this load needs initUI to have run
        // before initState.
        mWebUserAgereement.loadUrl("http://www.company.example/toMobile/applyDeclare.html");
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mWebUserAgereement = (WebView) findViewById(R.id.supp_agreement_webview);
        mViewTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            this.dismiss();
        }
    }
}
