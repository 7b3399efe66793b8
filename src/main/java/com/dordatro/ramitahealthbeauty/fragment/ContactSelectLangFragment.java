/*
 * Shows a list of regions and opens ContactActivity for the one tapped, passing its region id as a
 * string extra. The id is computed from the row position, so the order of rows from
 * ListContactSelectLangAdapter must match the region numbering held in the REGIN_ID fields.
 */
package com.dordatro.ramitahealthbeauty.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.activity.ContactActivity;
import com.dordatro.ramitahealthbeauty.adapter.ListContactSelectLangAdapter;
import com.dordatro.ramitahealthbeauty.listener.OnClickReginListener;

@SuppressLint("ValidFragment")
public class ContactSelectLangFragment extends Fragment implements OnItemClickListener{

	private View view;
	private ListView listViewContactSelect;
	private OnClickReginListener callback;
	/**
	 * Region numbers start at 1, matching the position+1 computed in onItemClick.
	 */
	public static int REGIN_ID_THAI = 1 ;
	public static int REGIN_ID_LOA = 2 ;
	public static int REGIN_ID_COMBODIA = 3 ;
	public static int REGIN_ID_VIETNAM = 4 ;

	public ContactSelectLangFragment() {
	}

	@SuppressLint("ValidFragment")
	public ContactSelectLangFragment(OnClickReginListener callback) {
		this.callback = callback;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.contact_lang, container, false);
		initUI();
		return view;
	}
	
	void initUI(){
		listViewContactSelect = (ListView) view.findViewById(R.id.listViewContact);
		listViewContactSelect.setOnItemClickListener(this);
		ListContactSelectLangAdapter adapter = new ListContactSelectLangAdapter(getActivity());
		listViewContactSelect.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		Intent to = new Intent(getActivity(), ContactActivity.class);
		// Turns the zero-based row into a one-based region id string; e.g. the third row gives
		// "3", the same value as REGIN_ID_COMBODIA.
		String regionId = (position+1)+"";
		System.out.println("ss : " + regionId);
		to.putExtra(ContactActivity.REGIONID, regionId);
		// Started through the host activity, so the fragment must still be attached when a row is
		// tapped.
		getActivity().startActivity(to);
	}

}
