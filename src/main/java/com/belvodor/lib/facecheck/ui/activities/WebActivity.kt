package com.belvodor.lib.facecheck.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one web page (the face check agreement); its title becomes the screen title.
 */
class WebActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "extra_url"

        @JvmStatic
        fun gotoWeb(context: Context, url: String): Intent {
            return Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
        }
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!title.isNullOrEmpty()) setTitle(title)
            }
        }
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
