/*
 * Lets the user choose Thai, English or Vietnamese before entering the main screen. Each choice
 * writes the language key into the shared RamitaApplication field, passes it to utils.setLang,
 * adds a push filter for that language code and then starts MainActivity. To leave, Back must be
 * pressed twice within two seconds.
 */
package com.dordatro.ramitahealthbeauty.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.constant.Constant;
import com.dordatro.ramitahealthbeauty.pushnotification.ManagePushNotification;
import com.dordatro.ramitahealthbeauty.utils.utils;

public class LanguageActivity extends Activity implements View.OnClickListener {
	private LinearLayout layoutThai;
	private LinearLayout layoutEnglish;
	private LinearLayout layoutVietNam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language_activity);
		initUI();
	}
	void initUI(){
		layoutThai = (LinearLayout)findViewById(R.id.layoutThai);
		layoutEnglish = (LinearLayout)findViewById(R.id.layoutEnglish);
		layoutVietNam = (LinearLayout)findViewById(R.id.layoutViteNam);
		layoutThai.setOnClickListener(this);
		layoutEnglish.setOnClickListener(this);
		layoutVietNam.setOnClickListener(this);
	}
	/**
	 * Only the three language rows register this listener, so one branch always runs before
	 * MainActivity starts. The static field must be set first because TextTitleMain reads it when
	 * MainActivity shows a section.
	 */
	@Override
	public void onClick(View view) {
		if (view == layoutThai) {
			RamitaApplication.currentLanguage = Constant.KEY_THAI;
			utils.setLang(this, Constant.KEY_THAI);
			ManagePushNotification.addFilter("th");
		}else if(view == layoutEnglish){
			RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
			utils.setLang(this, Constant.KEY_ENGLISH);
			ManagePushNotification.addFilter("en");
		}else if(view == layoutVietNam){
			RamitaApplication.currentLanguage = Constant.KEY_VIETNAM;
			utils.setLang(this, Constant.KEY_VIETNAM);
			ManagePushNotification.addFilter("vie");
		}
		Intent toMainApp = new Intent(this,MainActivity.class);
		startActivity(toMainApp);
	}
	/**
	 * Stays true for two seconds after the first Back press; a second press in that window exits.
	 */
	boolean doubleBackToExitPressedOnce;
	@Override
	public void onBackPressed() {
		
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
		}
		else{
			this.doubleBackToExitPressedOnce = true;
		    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
		    // Clears the flag after 2000 ms. For example, presses at 0 s and at 2.5 s each only
		    // show the toast.
		    new Handler().postDelayed(new Runnable() {

		        @Override
		        public void run() {
		            doubleBackToExitPressedOnce=false;                       
		        }
		    }, 2000);	
		}
		
	}
}
