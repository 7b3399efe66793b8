package com.parse;

import android.content.Context;

/**
 * Stand-in for the Parse push client, which no registry serves in the version the app calls.
 * It keeps the keys the app initializes it with; no push server is reached.
 */
public class Parse {
	public static String applicationId;
	public static String clientKey;

	public static void initialize(Context context, String applicationId, String clientKey) {
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
}
