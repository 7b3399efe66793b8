/*
 * Shows the contact list for one region. The region id arrives as an intent extra, and initUI
 * builds a request URL from it and the current language, then issues an HTTP GET. The response
 * body comes back through loadServiceSuccess, which parses it and binds the list adapter. Tapping
 * the back image closes the screen.
 */
package com.dordatro.ramitahealthbeauty.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.adapter.ListContactAdapter;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.contact.ContactModel;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

@SuppressLint("ValidFragment")
public class ContactActivity extends Activity implements OnLoadServiceListener, View.OnClickListener{

	private ImageView imgBack;
	private TextView textViewTitleBar;
	private ListView listViewContact;
	private String regionid;
	/**
	 * Intent extra key that callers must use to pass the region id.
	 */
	public static String REGIONID = "regionid";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_fragment);
		initUI();
	}
	
	void initUI(){
		imgBack = (ImageView)findViewById(R.id.imageToggleMenu);
		imgBack.setOnClickListener(this);
		textViewTitleBar = (TextView)findViewById(R.id.textViewTitleBar);
		TextTitleMain.settextContact(textViewTitleBar, this);
		listViewContact = (ListView)findViewById(R.id.listViewContact);
		regionid = getIntent().getStringExtra(REGIONID);
		// The arguments fill LINK.CONTACT in this order: the language key, the fixed value 1, then
		// the region id.
		String url = String.format(LINK.CONTACT, RamitaApplication.currentLanguage, 1, regionid);
		
		// Passes this activity as the listener, so the reply arrives in loadServiceSuccess.
		utils.httpGet(this, url, this);
		
	}

	@Override
	public void loadServiceSuccess(String result) {
		Gson gson = new Gson();
		ContactModel contact =gson.fromJson(result, ContactModel.class);
		// Any message other than "Success" (case ignored) leaves the list without an adapter, so
		// nothing is shown.
		if (contact.getMessage().equalsIgnoreCase("Success")) {
			ListContactAdapter contactAdapter = new ListContactAdapter(this, contact);
			listViewContact.setAdapter(contactAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			finish();
		}
	}

}
