/*
 * Shows a web page in a WebView. The launching intent supplies the URL and the title-bar text
 * under KEY_URL and KEY_TITLE, and the back image closes the screen.
 */
package com.dordatro.ramitahealthbeauty.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;

public class WebViewDetail extends Activity implements View.OnClickListener {
	WebView webview;
	ImageView imageBack;
	TextView textViewTitleBar;
	public static String KEY_URL = "url";
	public static String KEY_TITLE = "title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initUI();
	}

	void initUI() {
		// getExtras() returns null when the intent carries no extras, so callers must always
		// supply them.
		String url = getIntent().getExtras().getString(KEY_URL);
		String title = getIntent().getExtras().getString(KEY_TITLE);
		imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		textViewTitleBar = (TextView) findViewById(R.id.textViewTitleBar);
		textViewTitleBar.setText(title);
		webview = (WebView) findViewById(R.id.webDetail);
		WebSettings webSettings = webview.getSettings();
		// Scripts on the loaded page are allowed to run.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		// Overview mode together with a wide viewport fits the page to the screen width, and the
		// zoom controls let the user enlarge it.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webview.loadUrl(url);

	}

	@Override
	public void onClick(View v) {
		if (v == imageBack) {
			finish();
		}
	}

}
