/*
 * Shows one promotion, fetched by the id passed in the launching intent's extras. `initUI` hides
 * the root view and starts an HTTP GET; `loadServiceSuccess` parses the reply with Gson, loads the
 * big picture through AQuery, renders the title and description as HTML in the WebView, and only
 * then shows the screen. The share link opens a `ShareDialog` whose callbacks route to the
 * Facebook, Instagram or Twitter share methods. Each of those reads the first data entry of
 * `promotionDetailModel`, so they depend on a successful load having set it, and the Instagram and
 * Twitter paths also use `aq`. `onStart` and `onStop` report the screen to the analytics tracker.
 */
package com.dordatro.ramitahealthbeauty.promotion;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.dialog.ShareDialog;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.listener.OnclickDialogShare;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.WebviewDetail;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class PromotionDetailActivity extends Activity implements OnLoadServiceListener, View.OnClickListener,OnclickDialogShare{

	/**
	 * Extra key for the promotion id; `PushCheck` puts a pushed id under it and `callService`
	 * reads it back.
	 */
	public static String KEY_PROMOTION_ID = "promotion_id";
	private ImageView imageThume;
	private WebView webViewDetail;
	private LinearLayout rootView;
	private ImageView imageBack;
	private TextView textShare;
	private AQuery aq;
	/**
	 * Stays null until `loadServiceSuccess` parses a reply; every share method reads element 0 of
	 * its data list.
	 */
	private PromotionDetailModel promotionDetailModel;
	
	 /**
	  * Facebook SDK helper created with no status callback; it holds the pending call returned
	  * when the share dialog is presented.
	  */
	 private UiLifecycleHelper uiHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion_detail);
		initUI(savedInstanceState);
	}
	
	/**
	 * The helper receives the saved state before the views are bound, and the request is sent
	 * last, after the listeners are set.
	 */
	void initUI(Bundle savedInstanceState){

	    this.uiHelper = new UiLifecycleHelper(this, null);
	    this.uiHelper.onCreate(savedInstanceState);
		textShare = (TextView) findViewById(R.id.textShare);
		textShare.setOnClickListener(this);
		rootView = (LinearLayout) findViewById(R.id.rootView);
		imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		webViewDetail = (WebView) findViewById(R.id.webViewDetail);
		imageThume = (ImageView) findViewById(R.id.imageThume);
		// Hidden so that empty views are not shown before the service reply fills them.
		rootView.setVisibility(View.GONE);
		callService();
	}
	
	/**
	 * Formats the promotion id into the `LINK.PROMOTION_DETAIL` pattern; when the intent has no
	 * extras, no request is sent and the screen stays hidden.
	 */
	void callService(){
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			String promotionId = bundle.getString(KEY_PROMOTION_ID);
			String url = String.format(LINK.PROMOTION_DETAIL, promotionId);
			// Passes this activity as the listener, so the response body arrives in
			// `loadServiceSuccess`.
			utils.httpGet(this, url, this);
		}
	}

	@Override
	public void loadServiceSuccess(String result) {
		Gson gson = new Gson();
		promotionDetailModel = gson.fromJson(result, PromotionDetailModel.class);
		// When the result flag is false, nothing is filled in and the root view stays hidden.
		if(promotionDetailModel.getResult()){

			aq = new AQuery(this);
			aq.id(imageThume).image(promotionDetailModel.getData().get(0).getBigPicture(),true,true);
			
			Data data = promotionDetailModel.getData().get(0);
			// The title is wrapped in bold and font tags, followed by a line break and then the
			// description.
			String titleAndDesciption = "<b><font color=\"#4358A0\">"+data.getTitle()+"</font></b><br>"+
			data.getDescription();
			
			// The id `text` lets the style block in the head apply its font size and line height
			// to this paragraph.
			String content = "<p id=\"text\">"+titleAndDesciption+"</p>";
			WebviewDetail.setWebview(webViewDetail, "<html><head><style type=\"text/css\">#text{font-size:14;line-height: 20px;}</style></head><body>"+content+"</span></body></html>");
						
			rootView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if(v==imageBack){
			finish();
		} else if(v==textShare){
			// Passes this activity as the `OnclickDialogShare`, so the dialog's choices come back
			// to the three `onClick…` methods below.
			ShareDialog dialogShare = new ShareDialog(this, this);
			dialogShare.show();
		}
	}
	
	@Override
	public void onClickFacebook() {
		shareFacebook();
	}

	@Override
	public void onClickIG() {
		shareIG();
	}

	@Override
	public void onClickTweeter() {
		shareTweeter();
	}
	
	/**
	 * Returns true when `getPackageInfo` finds the package and false when it throws
	 * `NameNotFoundException`; `isAppInstalled` does the same through the activity's own package
	 * manager.
	 */
	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	private boolean isAppInstalled(String uri) {
	    PackageManager pm = getPackageManager();
	    boolean installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	        installed = false;
	    }
	    return installed;
	}
	
	/**
	 * Builds a link share only when the Facebook app package is installed, naming it with the
	 * promotion title and attaching the big picture URL; otherwise a toast asks the user to
	 * install the app.
	 */
	void shareFacebook(){
		System.out.println("facebook : "+isPackageInstalled("com.facebook.katana", this));
		if(isPackageInstalled("com.facebook.katana", this)){
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this).setName(promotionDetailModel.getData().get(0).getTitle())
					.setLink("https://play.google.com/store/apps/details?id=com.dordatro.ramitahealthbeauty")
					.setPicture(promotionDetailModel.getData().get(0).getBigPicture()).build();
			// Presents the dialog and hands the pending call to `uiHelper` so the SDK can follow
			// its result.
			this.uiHelper.trackPendingDialogCall(shareDialog.present());

		} else {
			String message = "Please install Facebook Application";
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}
	
	void shareIG(){
		String type = "image/*";
		// A null file is handled as the picture not yet loaded: a toast is shown and nothing is
		// shared.
		File file = aq.makeSharedFile(promotionDetailModel.getData().get(0).getBigPicture(),"android.png");
		if (file == null) {
			Toast.makeText(this, "Please wait until the picture has loaded", Toast.LENGTH_LONG).show();
			return;
		}
		String mediaPath = file.getAbsolutePath();
		String captionText = promotionDetailModel.getData().get(0).getTitle();
		Intent share = new Intent(Intent.ACTION_SEND);
	        share.setType(type);
	        File media = new File(mediaPath);
	        Uri uri = Uri.fromFile(media);
	        share.putExtra(Intent.EXTRA_STREAM, uri);
	        share.putExtra(Intent.EXTRA_TEXT, captionText);
	        // Limits the send intent to the Instagram package; whether it is started is decided
	        // only by the `isAppInstalled` check below.
	        share.setPackage("com.instagram.android");
	        getPackageManager().queryIntentActivities(share, 0);
	    if(isAppInstalled("com.instagram.android")){
		    startActivity(share);
	    } else {
	    	String message = "Please install Instagram Application";
	    	Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	    }
	}
	
	void shareTweeter(){
		// Uses the same null-file check as `shareIG`.
		File file = aq.makeSharedFile(promotionDetailModel.getData().get(0).getBigPicture(),"android.png");
		if (file == null) {
			Toast.makeText(this, "Please wait until the picture has loaded", Toast.LENGTH_LONG).show();
			return;
		}
		
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("image/*");
	    shareIntent.putExtra(Intent.EXTRA_TEXT, promotionDetailModel.getData().get(0).getTitle());
	    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

	    // Rather than checking for a package, this lists the activities that accept an image send
	    // intent and looks for one whose class name is the Twitter composer.
	    PackageManager pm = getPackageManager();
	    List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
	    boolean isTwitter = false;
	    for (final ResolveInfo app : activityList) {
	        if ("com.twitter.android.composer.ComposerActivity".equals(app.activityInfo.name)) {
	            final ActivityInfo activity = app.activityInfo;
	            // Targets the matching activity explicitly from its `ResolveInfo`, starts it, and
	            // stops at the first match.
	            final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
	            shareIntent.setComponent(name);
	            startActivity(shareIntent);
	            isTwitter = true;
	            break;
	        }
	    }
	    // Reached when no listed activity matched, including when the list is empty.
	    if(!isTwitter){
	    	String message = "Please install Twitter Application";
	    	Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	    }
	}
	

	@Override
	public void onStart() {
		// Analytics tracking starts, and the screen name is sent, on every start.
		TrackerApp.OnStart(this);
		TrackerApp.sentScreen(this, "PromotionDetailActivity");
		super.onStart();
	}

	@Override
	public void onStop() {
		TrackerApp.OnStop(this);
		super.onStop();
	}
	
	
}
