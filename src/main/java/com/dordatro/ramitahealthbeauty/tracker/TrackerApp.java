/*
 * Static helpers over Google Analytics `EasyTracker`. `OnStart` and `OnStop` are meant to be
 * called from an activity's matching lifecycle methods. `sentScreen` and `Session` each set the
 * screen name field `&cd` and then send an app view hit, through `EasyTracker` and the default
 * tracker respectively.
 */
package com.dordatro.ramitahealthbeauty.tracker;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class TrackerApp {
	public static void OnStart(Activity act) {
		EasyTracker.getInstance(act).activityStart(act); 
	}
	
	public static void OnStop(Activity act) {
		EasyTracker.getInstance(act).activityStop(act);
	}
	
	public static void sentScreen(Activity act,String name) {
		Tracker easyTracker = EasyTracker.getInstance(act);
		// The name is set on the tracker itself, so later hits from this tracker carry it too.
		easyTracker.set("&cd", name);
		easyTracker.send(MapBuilder.createAppView().build());
		System.out.println("IN SENT SCREEN");
	}
	
	public static void Session(Activity act,String name) {
		Tracker t = GoogleAnalytics.getInstance(act).getDefaultTracker();
		MapBuilder mapBuild = MapBuilder.createAppView();
		 t.set("&cd", name);
		 t.send(mapBuild.build());
	}
	
}
