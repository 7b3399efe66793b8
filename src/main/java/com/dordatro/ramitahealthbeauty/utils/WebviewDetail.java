package com.dordatro.ramitahealthbeauty.utils;

import android.webkit.WebView;

public class WebviewDetail {

    public static void setWebview(WebView myWebView, String html) {
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Non-base64 data is read as URL text, so '#' and '%' need escaping.
        myWebView.loadData(html, "text/html; charset=UTF-8", null);
    }
}
