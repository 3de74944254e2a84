package com.norvidor.xingye.utils.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * WebViewClient of a BridgeWebView: loads the page side of the bridge when a page finishes,
 * then sends the messages queued before, and takes the bridge's yy:// urls.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String decoded = url;
        try {
            // The page sends its queue encoded with encodeURIComponent; if decoding throws, the
            // raw url is used.
            decoded = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (decoded.startsWith(BridgeUtil.YY_RETURN_DATA)) {
            webView.handlerReturnData(decoded);
            return true;
        } else if (decoded.startsWith(BridgeUtil.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Loaded before the startup messages so that _handleMessageFromNative exists when they
        // arrive. On a page that already has the bridge, the script returns at once.
        webView.loadUrl(BridgeUtil.BRIDGE_JS);
        List<Message> startup = webView.getStartupMessage();
        if (startup != null) {
            for (Message m : startup) {
                webView.dispatchMessage(m);
            }
            // Null sends later messages straight to the page; later page loads do not hold
            // messages again.
            webView.setStartupMessage(null);
        }
    }
}
