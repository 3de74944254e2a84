/*
 * Shows a web page, whose URL comes from the launching intent's "weburl" extra, inside a
 * FunctionalWebView driven by a WebManager. onCreate fixes the font configuration, reads the URL
 * and closes at once when it is missing or empty; initUI finds the views, initManager wraps the
 * web view and maps page events onto the progress bar and error panel, and initState sets the
 * title and starts loading. The error panel swaps places with the web view until the reload button
 * puts the web view back and reloads.
 */
package com.norvidor.doctor.activity.home;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.WebManager;
import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class BlooPressureDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key under which callers pass the page URL; onCreate reads it.
     */
    public static final String SHARE_URL = "weburl";

    private String mUrl;

    private ProgressBar mProgressBar;
    private FunctionalWebView mWebView;
    private View mViewBack;
    private TextView mTextBack;
    private TextView mTextTitleName;
    private View mViewError;
    private View mViewReLoad;

    private WebManager mWebManager;

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }

    @Override
    public void initManager() {
        // Built with mWebView, so initUI must already have found the web view, or the manager
        // holds null.
        mWebManager = new WebManager(this, mWebView);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {

            @Override
            public void shouldInterceptRequest(String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is shown on each page start and hidden on finish, so every
                // navigation shows its own progress.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onReceivedError() {
                // On a load error the web view is hidden but keeps its layout space (INVISIBLE,
                // not GONE) while the error panel covers it.
                mWebView.setVisibility(View.INVISIBLE);
                mViewError.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void initState() {
        setTitle("健康设备");
        setTitleBarVisible(true);
        // mUrl is non-empty here because onCreate finishes the activity otherwise.
        mWebManager.loadUrl(mUrl);
    }

    @Override
    public void initUI() {
        mTextBack = findViewById(R.id.old_back);
        mTextTitleName = findViewById(R.id.old_title_name);
        mProgressBar = findViewById(R.id.web_progressbar);
        mWebView = findViewById(R.id.web_view);
        mViewError = findViewById(R.id.web_view_error);
        mViewBack = findViewById(R.id.web_view_back);
        mViewReLoad = findViewById(R.id.web_view_reload);

        mViewError.setOnClickListener(this);
        mViewBack.setOnClickListener(this);
        mViewReLoad.setOnClickListener(this);
        mTextBack.setOnClickListener(this);
        // The error panel and the title text also get this listener, but onClick acts only on the
        // back views and the reload view.
        mTextTitleName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack || v == mTextBack) {
            finish();
        }
        if (v == mViewReLoad) {
            // The visibility swap made in onReceivedError is undone before reloading, so a reload
            // that fails again simply hides the web view once more.
            mWebView.setVisibility(View.VISIBLE);
            mViewError.setVisibility(View.INVISIBLE);
            if (mWebManager != null) {
                mWebManager.reload();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改字体大小不随系统改变
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults resets the configuration, including fontScale to 1, and
        // updateConfiguration applies it to this activity's resources.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        mUrl = getIntent().getStringExtra(SHARE_URL);
        if (mUrl == null || mUrl.equals("")) {
            // Returning before setContentView means the layout is never inflated for a missing or
            // empty URL.
            finish();
            return;
        }
        setContentView(R.layout.activity_healthdetail_web);
    }


    @Override
    public void onDestroy() {
        // mWebManager is assigned only in initManager, so it may still be null here.
        if (mWebManager != null) {
            mWebManager.destroy();
        }
        super.onDestroy();
    }
}
