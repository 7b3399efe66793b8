/*
 * Shows one product's details and lets the user share it to Facebook, Twitter or Instagram.
 * onCreate runs initUI, which binds the views, hides them and the root view, and reads the title
 * and product id from the intent extras. initUI ends with callService, which formats the detail
 * URL and hands it to utils.httpGet with this activity as the listener. loadServiceSuccess parses
 * the response into productDetailModel, fills the views from its first data entry and reveals
 * them. onClick routes the more button, back image and share text, and the share dialog calls back
 * into shareFacebook, shareTweeter or shareIG, each of which reads productDetailModel.
 */
package com.dordatro.ramitahealthbeauty.product;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.activity.WebViewDetail;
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

public class ProductDetailActivity extends Activity implements OnLoadServiceListener, View.OnClickListener {
	/**
	 * Extras key under which ProductListActivity puts the product id as a String.
	 */
	public static String KEY_PRODUCT_ID = "productId";
	ImageView		imageThume;
	LinearLayout	layoutMoreDetail;
	Button			btMore;
	TextView		textCost;
	TextView		textName;
	TextView		textSubname;
	TextView		textCostNormal;
	TextView		textCostMember;
	TextView		textPV;
	TextView		textProductKey;
	WebView			webViewDetail;
	RelativeLayout	rootView;
	TextView		textShare;
	TextView		textTitle;
	/**
	 * Null until loadServiceSuccess runs; the more button and all share paths read its first data
	 * entry.
	 */
	ProductDetailModel productDetailModel;
	
	ImageView 		imageBack;
	AQuery			aq ; 
	/**
	 * Facebook SDK helper created in initUI with no status callback; shareFacebook registers its
	 * dialog call with it.
	 */
	private UiLifecycleHelper uiHelper;
	private String productId ; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		
		initUI(savedInstanceState);
		
	}

	void initUI(Bundle savedInstanceState){
		uiHelper = new UiLifecycleHelper(this, null);
	    uiHelper.onCreate(savedInstanceState);
		
		rootView = (RelativeLayout) findViewById(R.id.RootView);
		// The root stays invisible until setShowView(true) runs after the data has loaded.
		rootView.setVisibility(View.INVISIBLE);
		
		textShare = (TextView) findViewById(R.id.textShare);
		textShare.setOnClickListener(this);
		
		aq = new AQuery(this);
		
		imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		
		textTitle = (TextView) findViewById(R.id.textViewTitleBar);

		Bundle extras = getIntent().getExtras();
		// Without extras, productId stays null and the title bar is hidden, but callService still
		// sends the request.
		if (extras != null) {
			String productTitle = extras.getString(ProductListActivity.KEY_PRODUCT_TITLE);
			productId = extras.getString(KEY_PRODUCT_ID);
			textTitle.setText(Html.fromHtml(productTitle));
			
		} else {
			textTitle.setVisibility(View.GONE);
		}
		imageThume = (ImageView) findViewById(R.id.imageThume);
		
		textCost = (TextView) findViewById(R.id.textCost);
		textName = (TextView) findViewById(R.id.textName);
		textSubname = (TextView) findViewById(R.id.textSubname);
		textCostNormal = (TextView) findViewById(R.id.textNormalCost);
		textCostMember = (TextView) findViewById(R.id.textMemCost);
		textPV = (TextView) findViewById(R.id.textPv);
		textProductKey = (TextView) findViewById(R.id.textProductKey);
		webViewDetail = (WebView) findViewById(R.id.webViewDetail);
		
		btMore = (Button) findViewById(R.id.btMore);
		
		
		// The layoutButtom container is hidden in loadServiceSuccess when the product has no URL.
		layoutMoreDetail =  (LinearLayout) findViewById(R.id.layoutButtom); 
		
		// Views are hidden and bound before callService, so the response handler finds every field
		// set.
		setShowView(false);
		callService();
	}
	
	/**
	 * false hides the detail views but leaves rootView alone, since initUI already made it
	 * invisible; true also reveals rootView. layoutMoreDetail is not touched here.
	 */
	void setShowView(boolean isShow){
		if(!isShow){
			webViewDetail.setVisibility(View.GONE);
			imageThume.setVisibility(View.GONE);
			textCost.setVisibility(View.GONE);
			textName.setVisibility(View.GONE);
			textSubname.setVisibility(View.GONE);
			textCostNormal.setVisibility(View.GONE);
			textCostMember.setVisibility(View.GONE);
			textPV.setVisibility(View.GONE);
			textProductKey.setVisibility(View.GONE);
			btMore.setVisibility(View.GONE);
		}else{
			webViewDetail.setVisibility(View.VISIBLE);
			rootView.setVisibility(View.VISIBLE);
			imageThume.setVisibility(View.VISIBLE);
			textCost.setVisibility(View.VISIBLE);
			textName.setVisibility(View.VISIBLE);
			textSubname.setVisibility(View.VISIBLE);
			textCostNormal.setVisibility(View.VISIBLE);
			textCostMember.setVisibility(View.VISIBLE);
			textPV.setVisibility(View.VISIBLE);
			textProductKey.setVisibility(View.VISIBLE);
			btMore.setVisibility(View.VISIBLE);
		}
	}
	
	void callService(){
		// productId fills the placeholder in LINK.PRODUCT_DETAIL. This activity is passed both as
		// the context and as the listener that receives the response.
		String url = String.format(LINK.PRODUCT_DETAIL, productId);
		utils.httpGet(this, url, this);
	}

	@Override
	public void loadServiceSuccess(String value) {
		// Every field comes from getData().get(0), so the response needs at least one data entry;
		// an empty list makes get(0) throw IndexOutOfBoundsException.
		Gson gson = new Gson();
		productDetailModel = gson.fromJson(value, ProductDetailModel.class);
		// The more button gets its listener only here, so it cannot act before productDetailModel
		// is set.
		btMore.setOnClickListener(this);
		aq.id(imageThume).image(productDetailModel.getData().get(0).getBigPicture(), true, true);
		
		// The cost line passes through utils.getStringUTF8, while the normal cost, member cost and
		// PV below are shown trimmed.
		textCost.setText(utils.getStringUTF8(productDetailModel.getData().get(0).getCost()));
		textName.setText(productDetailModel.getData().get(0).getName());
		textSubname.setText(productDetailModel.getData().get(0).getSubName());
	
		textCostNormal.setText(productDetailModel.getData().get(0).getCost().trim());
		textCostMember.setText(productDetailModel.getData().get(0).getMemCost().trim());
		textPV.setText(productDetailModel.getData().get(0).getPV().trim());
		// Uses the same markup as ListProductListAdapter: the txtProductKey label, a space, then
		// the key in a red font tag, rendered by Html.fromHtml.
		textProductKey.setText(Html.fromHtml(getResources().getString(R.string.txtProductKey)+" <font color=\"red\">"+productDetailModel.getData().get(0).getProductKey() +"</font>"));
		
		WebviewDetail.setWebview(webViewDetail, productDetailModel.getData().get(0).getDescription());
		
		// A URL of length 0 hides layoutMoreDetail; onClick checks the same length before opening
		// the web view.
		if(productDetailModel.getData().get(0).getURL().length() < 1 ){
			layoutMoreDetail.setVisibility(View.GONE);
		}
		setShowView(true);
	}


	@Override
	public void onClick(View v) {
		
		if(v== btMore){
			if(productDetailModel.getData().get(0).getURL().length()>0){
				
				// WebViewDetail receives the product URL and the title bar's current text.
				Intent toWebview = new Intent(this , WebViewDetail.class) ;
				toWebview.putExtra(WebViewDetail.KEY_URL, productDetailModel.getData().get(0).getURL());
				toWebview.putExtra(WebViewDetail.KEY_TITLE, textTitle.getText().toString());
				startActivity(toWebview);
			}
		}else if(v== imageBack){
			finish();
		}else if(v == textShare){
			// Each dialog callback forwards to the matching share method of this activity.
			ShareDialog dialogShare = new ShareDialog(this, new OnclickDialogShare() {
				
				@Override
				public void onClickTweeter() {
					shareTweeter();
				}
				
				@Override
				public void onClickIG() {
					shareIG();
				}
				
				@Override
				public void onClickFacebook() {
					shareFacebook();
				}
			});
			dialogShare.show();
		}
		
	}
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed. The catch
	 * turns that into false, and any package that is found gives true.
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
	void shareFacebook(){
		System.out.println("facebook : "+isPackageInstalled("com.facebook.katana", this));
		
		// Sharing goes through the Facebook SDK dialog only if the package checked here is
		// installed; otherwise a toast asks the user to install the app.
		if(isPackageInstalled("com.facebook.katana", this)){
			DataDetail data = productDetailModel.getData().get(0);
			// The description is four label/value pairs, each followed by a space. For cost 100,
			// member cost 90, PV 5 and key A12 it reads "<normal> 100 <member> 90 <PV> 5 <key> A12
			// ".
			StringBuilder strDetail = new StringBuilder();
			
			strDetail.append(getStringResources(R.string.txtNormalCost)+" "+data.getCost()+" ");
			strDetail.append(getStringResources(R.string.txtMemberCost)+" "+ data.getMemCost()+" ");
			strDetail.append(getStringResources(R.string.txtPV)+" "+ data.getPV()+" ");
			strDetail.append(getStringResources(R.string.txtProductKey)+" "+ data.getProductKey() +" ");
			
			String link ;
			// The check trims URL, but the untrimmed value is the one used. A blank URL such as "
			// " trims to length 0 and falls back to the app's Play Store page link.
			if(data.URL.trim().length()>0){
				link = data.getURL();
			}else {
				link = "https://play.google.com/store/apps/details?id=com.dordatro.ramitahealthbeauty";
			}
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
			.setName(productDetailModel.getData().get(0).getName())
			.setLink(link) 
			.setDescription(strDetail.toString())
			.setPicture(productDetailModel.getData().get(0).getBigPicture())
			.build();
			// present() shows the dialog, and the pending call it returns is handed to uiHelper to
			// track.
			uiHelper.trackPendingDialogCall(shareDialog.present());
		}else{
			String message = "Please install Facebook Application"; 
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
	}
	
	
	String getStringResources(int idResources){
		return getResources().getString(idResources);
	}
	
	
	
	void shareTweeter(){
		// makeSharedFile gives null when AQuery has no cached copy of the picture, for example
		// before it has loaded. In that case a toast is shown and nothing is shared.
		File file =	aq.makeSharedFile(productDetailModel.getData().get(0).getBigPicture(), "android.png");
		if (file == null) {
			Toast.makeText(this, "Please wait until the picture has loaded", Toast.LENGTH_LONG).show();
			return;
		}
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_TEXT, productDetailModel.getData().get(0).getName());
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		PackageManager pm = getPackageManager();
		// Lists every activity that can take this send intent and picks the first one whose class
		// is Twitter's composer activity, pinning the intent to it with a ComponentName. With no
		// match, isTwitter stays false and a toast is shown.
		List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
		boolean isTwitter = false ; 
		for(ResolveInfo app: activityList){
				if("com.twitter.android.composer.ComposerActivity".equals(app.activityInfo.name)){
			
				isTwitter = true;
				final ActivityInfo activity = app.activityInfo;
				final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				shareIntent.setComponent(name);
				startActivity(shareIntent);
				break;	
			}
		}
		if(isTwitter==false){
			String message = "Please install Twitter Application" ; 
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}
		
	}
	
	void shareIG(){
		String type = "image/*";
		String mediaPath;
	   
		File file =	aq.makeSharedFile(productDetailModel.getData().get(0).getBigPicture(), "android.png");
		if (file == null) {
			Toast.makeText(this, "Please wait until the picture has loaded", Toast.LENGTH_LONG).show();
			return;
		}
		
			
			mediaPath = file.getAbsolutePath();
				
			String captionText = productDetailModel.getData().get(0).getName();
	        Intent share = new Intent(Intent.ACTION_SEND);

	        share.setType(type);
	        File media = new File(mediaPath);
	        Uri uri = Uri.fromFile(media);
	        share.putExtra(Intent.EXTRA_STREAM, uri);
	       
	        share.putExtra(Intent.EXTRA_TEXT, captionText);
	        
	        // setPackage limits the intent to Instagram; isAppInstalled below decides whether the
	        // intent is started or a toast is shown instead.
	        share.setPackage("com.instagram.android");
	        
	        PackageManager packManager = getPackageManager();
	        packManager.queryIntentActivities(share,  0);

	        if(isAppInstalled("com.instagram.android")){
	        	startActivity(share);
	        }else{
	        	String message = "Please install Instagram Application" ; 
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	        }
	    }
	 
	 /**
	  * Makes the same check as isPackageInstalled, using this activity's package manager.
	  */
	 private boolean isAppInstalled(String packageName) {
	        PackageManager pm = getPackageManager();
	        boolean installed = false;
	        try {
	            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	            installed = true;
	        } catch (PackageManager.NameNotFoundException e) {
	            installed = false;
	        }
	        return installed;
	    }
	
	
	
	@Override
	public void onStart() {
		// The tracking start and the screen name are sent before super.onStart; onStop reports the
		// stop before super.onStop.
		TrackerApp.OnStart(this);
		TrackerApp.sentScreen(this, "ProductDetailActivity");
		super.onStart();
	}

	@Override
	public void onStop() {
		TrackerApp.OnStop(this);
		super.onStop();
	}
}
