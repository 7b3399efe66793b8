/*
 * Lists contact entries for one region, fetched in the current language. The region id travels in
 * the fragment arguments; initUI reads it and requests the contact endpoint, and
 * loadServiceSuccess parses the reply with Gson and hands it to a ListContactAdapter when the
 * message is Success. onStart and onStop report the screen to the tracker.
 */
package com.dordatro.ramitahealthbeauty.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.adapter.ListContactAdapter;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.contact.ContactModel;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

@SuppressLint("ValidFragment")
public class ContactFragment extends Fragment implements OnLoadServiceListener{

	private View view;
	private ListView  listViewContact;
	/**
	 * Filled from the arguments in initUI, not by the constructor.
	 */
	private String regionid;
	
	
	/**
	 * The system uses this constructor when it recreates the fragment, restoring any arguments set
	 * earlier.
	 */
	public ContactFragment() {
	}

	/** The region id is kept in the arguments, so a fragment rebuilt by the system still has it. */
	@SuppressLint("ValidFragment")
	public ContactFragment(String regionid) {
		Bundle arguments = new Bundle();
		arguments.putString("regionid", regionid);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.contact_fragment, container, false);
		initUI();
		return view;
	}
	
	void initUI(){
		listViewContact = (ListView) view.findViewById(R.id.listViewContact);
		// Reads the value stored by the one-argument constructor; arguments must have been set
		// before the view is created.
		regionid = getArguments().getString("regionid");
		
		// Placeholders in order are language, picture size 1 and region; e.g. region "2" in
		// language 1 gives languageid=1&picsize=1&regionid=2.
		String url = String.format(LINK.CONTACT,RamitaApplication.currentLanguage,1,regionid);
		utils.httpGet(getActivity(), url, this);
	}

	@Override
	public void loadServiceSuccess(String result) {
		Gson gson = new Gson();
		ContactModel modelContact = gson.fromJson(result, ContactModel.class);
		// Any other message leaves the list without an adapter, so it stays empty.
		if (modelContact.getMessage().equalsIgnoreCase("Success")) {
			ListContactAdapter adapter = new ListContactAdapter(getActivity(), modelContact);
			listViewContact.setAdapter(adapter);
		}
	}
	
	// screen tracking
		@Override
		public void onStart() {
			// Reports the screen as ContactListActivity before super.onStart runs.
			TrackerApp.OnStart(getActivity());
			TrackerApp.sentScreen(getActivity(), "ContactListActivity");
			super.onStart();
		}
		
		@Override
		public void onStop() {
			TrackerApp.OnStop(getActivity());
			super.onStop();
		}

}
