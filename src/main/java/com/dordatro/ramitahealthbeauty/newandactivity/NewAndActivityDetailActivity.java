/*
 * Shows the detail of one news item. On create it hides the content, builds the detail URL from
 * the KEY_ID extra and fetches it through utils.httpGet. The answer, parsed as
 * NewAndActivityModel, fills the picture, an HTML page of title and description, and the list of
 * files, and only then reveals the content. The back image finishes the screen, and start and stop
 * report the screen to TrackerApp.
 */
package com.dordatro.ramitahealthbeauty.newandactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.activity.TextTitleMain;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.WebviewDetail;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

/**
 * Shows one news item fetched by the id passed under KEY_ID, with its files to download. Content
 * stays hidden until the service returns a result flagged true.
 */
public class NewAndActivityDetailActivity extends Activity implements OnLoadServiceListener, View.OnClickListener {

	/**
	 * Intent extra key under which callers pass the item id as a String; the string is formatted
	 * into the URL unchanged.
	 */
	public static String KEY_ID = "new_id";
	private ImageView imageThume;
	private WebView webViewDetail;
	private ListView listDownload;
	private LinearLayout rootView;
	private ImageView imageBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_detail);
		initUI();
	}

	void initUI() {
		imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		TextTitleMain.settextNew((TextView) findViewById(R.id.textViewTitleBar), this);
		rootView = (LinearLayout) findViewById(R.id.rootView);
		imageThume = (ImageView) findViewById(R.id.imageThume);
		webViewDetail = (WebView) findViewById(R.id.webViewDetail);
		listDownload = (ListView) findViewById(R.id.listDownload);
		// Hidden before the fetch starts, so a failed fetch, which calls nothing back, leaves the
		// screen blank rather than half filled.
		rootView.setVisibility(View.GONE);

		// The id string and the number 1 fill the format's two arguments, in that order.
		String url = String.format(LINK.NEW_AND_ACTIVITY_DETAIL, getIntent().getStringExtra(KEY_ID), 1);
		utils.httpGet(this, url, this);
	}

	@Override
	public void loadServiceSuccess(String result) {
		NewAndActivityModel model = new Gson().fromJson(result, NewAndActivityModel.class);
		if (model.getResult()) {
			// Only the first item is read, and get(0) runs without a check, so a true result must
			// carry at least one item.
			Data data = model.getData().get(0);
			new AQuery(this).id(imageThume).image(data.getPicture(), true, true);
			// The title is set in bold ahead of the description inside a minimal HTML page; the
			// description is inserted as raw HTML.
			WebviewDetail.setWebview(webViewDetail, "<html><body><p><b>" + data.getTitle() + "</b><br>"
					+ data.getDescription() + "</p></body></html>");
			// One download row per NewAF entry of the item.
			listDownload.setAdapter(new ListDownloadAdapter(this, data.getNewAF()));
			// Revealed last, after every view has been filled.
			rootView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == imageBack) {
			finish();
		}
	}

	@Override
	public void onStart() {
		// The tracker is started before super.onStart, and the screen is reported under the name
		// NewsDetailActivity.
		TrackerApp.OnStart(this);
		TrackerApp.sentScreen(this, "NewsDetailActivity");
		super.onStart();
	}

	@Override
	public void onStop() {
		TrackerApp.OnStop(this);
		super.onStop();
	}
}
