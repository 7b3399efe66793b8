package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Google Analytics v3 client's EasyTracker: one tracker for the app, which counts
 * the activities started and not yet stopped.
 */
public class EasyTracker extends Tracker {
	private static EasyTracker instance;
	public int activitiesStarted;

	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		activitiesStarted++;
	}

	public void activityStop(Activity activity) {
		activitiesStarted--;
	}
}
