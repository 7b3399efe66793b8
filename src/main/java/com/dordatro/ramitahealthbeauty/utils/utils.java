package com.dordatro.ramitahealthbeauty.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;

import java.nio.charset.Charset;

public class utils {

	public static String KEY_LANGUAGE = "language";

	/**
	 * Fetches the URL off the main thread and hands the response text to the listener on the main
	 * thread. A failed fetch calls nothing.
	 */
	public static void httpGet(Context context, String url, final OnLoadServiceListener listener) {
		new AQuery(context).ajax(url, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String result, AjaxStatus status) {
				if (result != null) {
					listener.loadServiceSuccess(result);
				}
			}
		});
	}

	/**
	 * Keeps the chosen Constant.KEY_* language in the app's preferences.
	 */
	public static void setLang(Context context, int language) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt(KEY_LANGUAGE, language).commit();
	}

	public static void callPhone(Context context, String tel) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
	}

	public static void sentEmail(Context context, String address) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}

	public static String getStringUTF8(String text) {
		Charset utf8 = Charset.forName("UTF-8");
		return new String(text.getBytes(utf8), utf8);
	}
}
