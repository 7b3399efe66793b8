/*
 * Sets up push notifications when the app process starts, and holds the selected language that all
 * activities read.
 */
package com.dordatro.ramitahealthbeauty;

import android.app.Application;

import com.dordatro.ramitahealthbeauty.pushnotification.ManagePushNotification;

public class RamitaApplication extends Application{

	/**
	 * Read when building section titles and request URLs; it stays 0 until LanguageActivity
	 * assigns a language key.
	 */
	public static int currentLanguage = 0;
	@Override
	public void onCreate() {
		
		ManagePushNotification push = new ManagePushNotification(getApplicationContext());
		push.initialize();
		super.onCreate();
	}
}
