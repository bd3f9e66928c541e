/*
 * Shows text passed in the intent as a web page. initSuccessView sets the title and configures the
 * WebView through WebViewConfig. It wraps web_content in an HTML page with a fixed viewport and
 * full-width images, and adds a "view details" link when an _url extra is present.
 */
package com.pellatra.core.comment.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/webShowUrl")
public class WebShowUrlActivity extends BaseActivity {

    @BindView(R2.id.single_webview)
    WebView webview;

    @Override
    public int onLayoutId() {
        return R.layout.single_webview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(getIntent().getStringExtra("title"));
        WebViewConfig.setDefaultWebSetting(webview);
        WebViewConfig.setLoadOnApp(webview);
        String _url = getIntent().getStringExtra("_url");
        String append = "";
        // With no _url, append stays empty and the page has no link.
        if (!TextUtils.isEmpty(_url)) {
            append = "<p><a href='" + _url + "'>查看详情</a> </p>";
        }
        // pre-wrap keeps the line breaks and spaces of the passed text, and text-indent indents
        // its first line by two characters.
        String data = "<html><head><meta charset='utf-8'>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=yes, minimum-scale=1, maximum-scale=2.0'>" +
                "<meta content='telephone=no' name='format-detection' />" +
                "<meta content='email=no' name='format-detection' />" +
                "</head><style type='text/css'>img{width: 100%;}</style>" +
                "<body style='margin:0;padding:12; '> <p style='text-indent:2em;white-space:pre-wrap'>" +
                getIntent().getStringExtra("web_content")
                + "</p>" + append
                + "</body></html> ";
        webview.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }
}
