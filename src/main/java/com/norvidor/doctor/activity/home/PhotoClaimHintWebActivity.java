/*
 * Loads the web page at ActivityUtils.PHOTO_CLAIM_HINT_NEW for one card and invoice type, then
 * hands off to PhotoClaimActivity when the page asks to finish. Callers build the launch intent
 * with getIntent. initManager reads the card number and invoice type before the base setup and
 * then installs CustomWebClient. initState builds the URL, rewrites its host, saves cookies for
 * the card, loads the page and ties page progress and title to the title bar. CustomWebClient
 * catches the finish link, opens the claim screen for the same card and closes this one.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.welveto.utils.Utils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.common.NewCookieHelper;
import com.norvidor.doctor.common.WebManager;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.mvp.mvp.ui.activity.PhotoClaimActivity;
import com.norvidor.xingye.R;

import java.net.MalformedURLException;
import java.net.URL;

import model.MCard;

public class PhotoClaimHintWebActivity extends WebActivity{
    public static final String EXTRA_CARD_NO = "card_no";
    public static final String EXTRA_INVOICE_TYPE = "invoice_type";

    public String mCardNo = "";
    /**
     * Default invoice type; initManager also falls back to 2 when the intent carries no invoice
     * type extra.
     */
    public int invoiceType = 2;

    public static Intent getIntent(Context context, final String cardNo, int invoiceType) {
        Intent intent = new Intent(context, PhotoClaimHintWebActivity.class);
        intent.putExtra(EXTRA_CARD_NO, cardNo);
        intent.putExtra(EXTRA_INVOICE_TYPE, invoiceType);
        intent.putExtra("statusbar_color", Color.WHITE);
        return intent;
    }
    @Override
    public void initManager() {
        mCardNo = getIntent().getStringExtra(EXTRA_CARD_NO);
        invoiceType = getIntent().getIntExtra(EXTRA_INVOICE_TYPE, 2);
        super.initManager();
        // Set after super.initManager() so that this client replaces any client the base setup
        // installed, and the finish link is caught.
        mWebView.setWebViewClient(new CustomWebClient());
    }

    @Override
    public void initState() {
        int color = ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
        mViewTitleBar.setBackgroundColor(color);

        // May be null if no card matches mCardNo; it is passed to saveCommonCookies anyway.
        MCard mCard = EcardListHelper.getInstance().getMCard(mCardNo);
        // For an invoice type of 2 this gives PHOTO_CLAIM_HINT_NEW followed by "?invoiceType=2".
        String url = ActivityUtils.PHOTO_CLAIM_HINT_NEW
                + "?invoiceType=" + invoiceType;

        try {
            URL tempUrl = new URL(url);
            // String.replace swaps every occurrence of the host text in the URL, not only the host
            // part. If the URL is malformed, the unchanged URL is loaded below and no cookies are
            // saved.
            url = url.replace(tempUrl.getHost(), NewCookieHelper.getNewHost(tempUrl.getHost()));
            NewCookieHelper.saveCommonCookies(mWebView.getContext(), url, Utils.getDomainName(url), mCard);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        System.out.println("PhotoClaimHintWebActivity.initState  newUrl = " + url);
        mWebManager.loadUrl(url);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100; onPageStarted shows it again for the
                // next page.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    setTitle(title);
                    mTextTitle.setText(title);
                }
                // Runs even when the title is null, so the title state is refreshed for every
                // title event.
                updateWebTitleState();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void shouldInterceptRequest(String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap icon) {

            }
        });
    }

    @Override
    public int tintColor() {
        return ThemeConfig.getTitleBarColor();
    }

    public class CustomWebClient extends WebViewClient {
        private CustomWebClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Uses contains, so the finish marker is matched anywhere in the URL, including inside
            // query text.
            if (!TextUtils.isEmpty(url) && url.contains("jbtapp://jianbaolife.com/finish")) {

                MCard mCard = EcardListHelper.getInstance().getMCard(mCardNo);
                // When the card can no longer be found, the link falls through to default WebView
                // handling.
                if (mCard != null) {
                    Uri uri = Uri.parse(url);
                    String invoiceTypeStr = uri.getQueryParameter("invoiceType");
                    Intent intent = PhotoClaimActivity.getLaunchIntent(PhotoClaimHintWebActivity.this, mCard);
                    // With no invoiceType in the link, no extra is added and PhotoClaimActivity
                    // gets only what getLaunchIntent put in. A value that does not parse, such as
                    // "abc", sends 1.
                    if (!TextUtils.isEmpty(invoiceTypeStr)) {
                        try {
                            intent.putExtra("invoice_type", Integer.parseInt(invoiceTypeStr));
                        } catch (Exception e) {
                            intent.putExtra("invoice_type", 1);
                        }
                    }
                    startActivity(intent);
                    finish();
                    // Returning true stops the WebView from trying to load the custom-scheme link
                    // itself.
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(webView,url);
        }
    }
}
