package com.dordatro.ramitahealthbeauty.utils;

import android.webkit.WebView;

public class WebviewDetail {

    public static void setWebview(WebView myWebView, String html) {
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Loaded with a base URL, the HTML is taken as it is, '#' and '%' included.
        myWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
