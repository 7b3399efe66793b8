/*
 * Hosts the main screen: a side drawer menu whose rows swap fragments into one content frame, and
 * a title bar that shows either a logo image or a localized text title. initUI wires the views and
 * opens the home fragment. A drawer tap goes through onItemClick to manageFragment, which picks
 * the fragment and title, and switchFragment then performs the replacement. The contact fragment
 * receives this activity, which implements the region listener, so clickRegin can replace it with
 * a region-specific contact fragment. onStart and onStop report the screen to the tracker.
 */
package com.dordatro.ramitahealthbeauty.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.adapter.ListMenuDrawerAdapter;
import com.dordatro.ramitahealthbeauty.constant.Constant;
import com.dordatro.ramitahealthbeauty.fragment.AboutFragment;
import com.dordatro.ramitahealthbeauty.fragment.ContactFragment;
import com.dordatro.ramitahealthbeauty.fragment.ContactSelectLangFragment;
import com.dordatro.ramitahealthbeauty.fragment.HomeFragment;
import com.dordatro.ramitahealthbeauty.fragment.NewAndActivitiesFragment;
import com.dordatro.ramitahealthbeauty.fragment.ProductsFragment;
import com.dordatro.ramitahealthbeauty.listener.OnClickReginListener;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnClickReginListener {
	/**
	 * Tapping this image toggles the drawer.
	 */
	private ImageView imageToggleMenu;  
	private ListView mDrawerList;
	/**
	 * Tapping this icon finishes the activity.
	 */
	private ImageView iconSetting;
	private ImageView imgTitleBar;
	private TextView textTitleBar;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private String[] mPlanetTitles;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		initUI();
	}

	void initUI() {
		textTitleBar = (TextView)findViewById(R.id.textViewTitleBar);
		imgTitleBar = (ImageView)findViewById(R.id.imageTitleBar);
		
		iconSetting = (ImageView) findViewById(R.id.imageSetting);
		iconSetting.setOnClickListener(this);

		mTitle = mDrawerTitle = getTitle();
		mPlanetTitles = getResources().getStringArray(R.array.planets_array);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		imageToggleMenu = (ImageView)findViewById(R.id.imageToggleMenu);
		imageToggleMenu.setOnClickListener(this);
		ListMenuDrawerAdapter adapterMenuDrawer = new ListMenuDrawerAdapter(this);
		mDrawerList.setAdapter(adapterMenuDrawer);
		mDrawerList.setOnItemClickListener(this);
		mDrawerList.setDivider(null);
		// Opening the home fragment here means the content frame holds a fragment as soon as the
		// screen appears.
		manageFragment(Constant.KEY_FRAGMENT_HOME);
	}

	@Override
	public void onClick(View view) {
		if (view == imageToggleMenu) {
			// An open drawer is closed and a closed one is opened.
			if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
				mDrawerLayout.closeDrawer(Gravity.LEFT);
			} else {
				mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		}
		else if(view == iconSetting){
			finish();
		}
	}

	/**
	 * Drawer rows are zero-based, while the fragment keys are compared against position + 1. The
	 * menu order must therefore match the key values: row 0 selects a key equal to 1, row 4 a key
	 * equal to 5. A position that matches no key leaves constantFragment at 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int constantFragment = 0;
		if (position +1 ==Constant.KEY_FRAGMENT_HOME) {
			constantFragment = Constant.KEY_FRAGMENT_HOME;
		}else if(position +1 ==Constant.KEY_FRAGMENT_NEWANDACTIVITIES){
			constantFragment = Constant.KEY_FRAGMENT_NEWANDACTIVITIES;
		}else if(position +1 ==Constant.KEY_FRAGMENT_PRODUCT){
			constantFragment = Constant.KEY_FRAGMENT_PRODUCT;
		}else if(position +1 ==Constant.KEY_FRAGMENT_ABOUT){
			constantFragment = Constant.KEY_FRAGMENT_ABOUT;
		}else if(position +1 ==Constant.KEY_FRAGMENT_CONTACT){
			constantFragment = Constant.KEY_FRAGMENT_CONTACT;
		}
		
		// The drawer closes on every tap. A tap on the section already shown still builds that
		// fragment again.
		mDrawerLayout.closeDrawer(Gravity.LEFT);
		manageFragment(constantFragment);
	}
	
	/**
	 * Creates a new fragment for the key each time and sets the title bar to match. Home shows the
	 * logo image and hides the text; every other key writes a localized title through
	 * TextTitleMain and shows the text instead. The title depends on
	 * RamitaApplication.currentLanguage at the moment of the call.
	 */
	void manageFragment(int constantFragment){
		Fragment fragmentset = null;
		if (constantFragment == Constant.KEY_FRAGMENT_HOME) {
			fragmentset = new HomeFragment();
			
			imgTitleBar.setVisibility(View.VISIBLE);
			textTitleBar.setVisibility(View.GONE);
		}
		else if (constantFragment == Constant.KEY_FRAGMENT_NEWANDACTIVITIES) {
			fragmentset =  new NewAndActivitiesFragment();
			TextTitleMain.settextNew(textTitleBar, this);
			imgTitleBar.setVisibility(View.GONE);
			textTitleBar.setVisibility(View.VISIBLE);
		}
		else if (constantFragment == Constant.KEY_FRAGMENT_PRODUCT) {
			fragmentset =  new ProductsFragment();
			TextTitleMain.settextProduct(textTitleBar, this);
			imgTitleBar.setVisibility(View.GONE);
			textTitleBar.setVisibility(View.VISIBLE);
		}
		else if (constantFragment == Constant.KEY_FRAGMENT_ABOUT) {
			fragmentset =  new AboutFragment();
			TextTitleMain.settextAbout(textTitleBar, this);
			imgTitleBar.setVisibility(View.GONE);
			textTitleBar.setVisibility(View.VISIBLE);
		}
		else if (constantFragment == Constant.KEY_FRAGMENT_CONTACT) {
			// The fragment receives this activity, which implements OnClickReginListener and so
			// can receive clickRegin.
			fragmentset =  new ContactSelectLangFragment(this);
			TextTitleMain.settextContact(textTitleBar, this);
			imgTitleBar.setVisibility(View.GONE);
			textTitleBar.setVisibility(View.VISIBLE);
		}
		
		switchFragment(fragmentset);
	}
	
	/**
	 * Replaces whatever occupies content_frame with the given fragment, under a single tag. The
	 * animations are set before replace because a transaction applies them only to operations
	 * added after the call. Nothing is added to the back stack, so Back does not step back to the
	 * earlier fragment.
	 */
	void switchFragment(Fragment fragmentset){
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.setCustomAnimations(R.anim.animation_fragment_out, R.anim.animation_fragment);
		transaction.replace(R.id.content_frame, fragmentset, "Fragment_TAG");
		transaction.commit();
	}
	
	/**
	 * For each signing certificate of this package, takes a SHA digest and logs its Base64 text to
	 * both Logcat and standard output. Any failure, including a missing package or digest
	 * algorithm, is logged and swallowed.
	 */
	void getKeyHash(){
		   try {
		        PackageInfo info = getPackageManager().getPackageInfo(
		                "com.dordatro.ramitahealthbeauty", 
		                PackageManager.GET_SIGNATURES);
		        for (Signature signature : info.signatures) {
		            // A new digest for each signature, so each hash covers only that certificate's
		            // bytes.
		            MessageDigest md = MessageDigest.getInstance("SHA");
		            md.update(signature.toByteArray());
		            // Base64.DEFAULT ends the encoded text with a newline.
		            String something = new String(Base64.encode(md.digest(), Base64.DEFAULT));
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            Log.e("hash key", something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		            System.out.println("hash key ; " + something);
		        }
		    } catch (PackageManager.NameNotFoundException e) {
		        Log.e("name not found", e.toString());
		    } catch (NoSuchAlgorithmException e) {
		        Log.e("no such an algorithm", e.toString());
		    } catch (Exception e) {
		        Log.e("exception", e.toString());
		    }
	}
	/**
	 * Called with the chosen region number. Converts it to a string for ContactFragment and shows
	 * that fragment through switchFragment; the contact title set earlier by manageFragment stays
	 * in place.
	 */
	@Override
	public void clickRegin(int reginClick) {
		System.out.println("reginClick : " + reginClick);
		Fragment fragmentset =  new ContactFragment(""+reginClick);
		switchFragment(fragmentset);
		
	}
	
	/**
	 * Screen name sent to the tracker each time the activity starts.
	 */
	private String TAGACTIVITY = "MAINACTIVITY";
	@Override
	protected void onStart() {
		// Tracker start and the screen report run before super.onStart(); onStop pairs this with
		// OnStop.
		TrackerApp.OnStart(this);
		TrackerApp.sentScreen(this, TAGACTIVITY);
		super.onStart();
	}
	@Override
	protected void onStop() {
		TrackerApp.OnStop(this);
		super.onStop();
	}

	
}
