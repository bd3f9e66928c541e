// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb): a WebView put into the given parent
// (with an optional progress line on top and an error page shown when the main page fails),
// loading the URL given to go(). http(s) links load in the WebView; other links are opened in
// another app as OpenOtherPageWays says, or swallowed when no app handles them and unknown URLs
// are intercepted. back() / handleKeyEvent go back in the WebView's history; getWebLifeCycle()
// pauses, resumes and destroys it.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private ProgressBar mProgressBar;
    private View mErrorView;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;
    private boolean mMainFrameError;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        mOpenOtherPageWays = builder.openOtherPageWays;
        mInterceptUnknownUrl = builder.interceptUnknownUrl;

        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            int height = (int) (2 * mActivity.getResources().getDisplayMetrics().density);
            mFrame.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (builder.errorLayout != 0) {
            mErrorView = LayoutInflater.from(mActivity).inflate(builder.errorLayout, mFrame, false);
            mErrorView.setVisibility(View.GONE);
            View reload = builder.errorClickId == -1 ? mErrorView : mErrorView.findViewById(builder.errorClickId);
            if (reload != null) {
                reload.setOnClickListener(v -> mWebView.reload());
            }
            mFrame.addView(mErrorView);
        }
        builder.parent.addView(mFrame, builder.layoutParams);

        WebSettings settings = mWebView.getSettings();
        // This stub turns on only JavaScript and DOM storage, whereas AgentWeb's default settings
        // also configure caching, zoom and file access, among others.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new Client());
        mWebView.setWebChromeClient(new ChromeClient());
    }

    /** Returns this; the page is loaded by go(). */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                // This stub only pauses this WebView, whereas AgentWeb's life cycle also pauses
                // WebView timers on pause and resumes them on resume.
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mFrame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mFrame.getParent()).removeView(mFrame);
                }
                mFrame.removeView(mWebView);
                mWebView.destroy();
            }
        };
    }

    private boolean openOtherPage(String url) {
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            return mInterceptUnknownUrl;
        }
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            // Nothing can open it: with interception on the WebView does not try either.
            return mInterceptUnknownUrl;
        }
        final Intent target = intent;
        switch (mOpenOtherPageWays) {
            case DERECT:
                mActivity.startActivity(target);
                break;
            case ASK:
                new AlertDialog.Builder(mActivity)
                        .setMessage("是否允许打开其他应用？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> mActivity.startActivity(target))
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    private class Client extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            return openOtherPage(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mMainFrameError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                mMainFrameError = true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mErrorView != null) {
                mErrorView.setVisibility(mMainFrameError ? View.VISIBLE : View.GONE);
            }
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** Collects the set-up of an AgentWeb; createAgentWeb() builds it. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        @LayoutRes
        private int errorLayout;
        @IdRes
        private int errorClickId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        /** A progress line at the top while a page loads. */
        public AgentBuilder useDefaultIndicator() {
            this.useIndicator = true;
            return this;
        }

        /** Layout shown over the WebView when the main page fails; a click on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(@LayoutRes int errorLayout, @IdRes int clickViewId) {
            this.errorLayout = errorLayout;
            this.errorClickId = clickViewId;
            return this;
        }

        /** Kept for the call chain; no JavaScript interfaces are added, so nothing is checked. */
        public AgentBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
