package com.pellatra.core.comment.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shared WebView setup for the in-app web pages.
 */
public class WebViewConfig {

    /**
     * Scripts and DOM storage on, UTF-8 text, and pages fitted to the screen width as their
     * viewport meta asks.
     */
    public static void setDefaultWebSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Links opened from the page load in this WebView instead of an outside browser: with a
     * WebViewClient set, the WebView handles every navigation itself.
     */
    public static void setLoadOnApp(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
    }
}
