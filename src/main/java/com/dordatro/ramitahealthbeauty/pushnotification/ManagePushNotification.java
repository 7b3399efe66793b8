/*
 * Sets up Parse push notifications. `initialize` reads the application id and client key from
 * string resources, subscribes the device to the "RAMITA" channel, and makes `PushCheck` the
 * activity opened for pushes. `addFilter` stores a language value on the current installation.
 */
package com.dordatro.ramitahealthbeauty.pushnotification;

import android.content.Context;

import com.dordatro.ramitahealthbeauty.R;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

public class ManagePushNotification {
	
	Context context;
	
	public ManagePushNotification(Context context) {
		this.context = context;
	}

	public void initialize() {
	// initialize Parse
		Parse.initialize(context,
				context.getResources().getString(R.string.pust_Application_ID),
				context.getResources().getString(
						R.string.pust_Application_Client_Key));
		// subscribe to channel, opening our activity
		PushService.subscribe(context, "RAMITA", PushCheck.class);

		// activity that handles a received push
		PushService.setDefaultPushCallback(context, PushCheck.class);
	}
	
	 public static void addFilter(String language){
		 ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		 installation.put("language", language);
		 // `saveEventually` queues the change to be sent when it can be, instead of saving
		 // immediately.
		 installation.saveEventually();
	 }
	
}
