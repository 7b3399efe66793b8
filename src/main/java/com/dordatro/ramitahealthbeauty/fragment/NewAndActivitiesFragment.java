/*
 * Lists news and activity items in the current language and opens the detail screen for a tapped
 * item. initUI registers the click listener and requests the list endpoint; loadServiceSuccess
 * parses the reply into NewAndActivityModel with Gson and installs a ListNewAdapter when the
 * result flag is true. Unlike the other lists here, success is judged by a boolean result rather
 * than a message string.
 */
package com.dordatro.ramitahealthbeauty.fragment;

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
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.adapter.ListNewAdapter;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityDetailActivity;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityModel;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

public class NewAndActivitiesFragment extends Fragment implements OnLoadServiceListener,OnItemClickListener{

	private ListView  listViewNew;
	private View view;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.newandactivity_fragment, container, false);
		 initUI();
		return view;
	}
	
	void initUI(){
		listViewNew = (ListView) view.findViewById(R.id.listViewNew);
		listViewNew.setOnItemClickListener(this);
		// The second placeholder is picture size 1; e.g. language 1 gives LanguageID=1&picsize=1.
		String url = String.format(LINK.NEW_AND_ACTIVITY,RamitaApplication.currentLanguage,1);
		System.out.println("LINK : " + url);
		utils.httpGet(getActivity(), url, this);
	}

	@Override
	public void loadServiceSuccess(String result) {
		Gson gson = new Gson();
		NewAndActivityModel modelData = gson.fromJson(result, NewAndActivityModel.class);
		// When the flag is false the list is left without an adapter and shows nothing.
		if(modelData.getResult()){
			ListNewAdapter adapter = new ListNewAdapter(getActivity(), modelData);
			listViewNew.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The adapter's getItem is cast to String and passed on as the item id, so it must return
		// the id for that row.
		String idClick = (String) adapter.getAdapter().getItem(position); 
		Intent toDetail = new Intent(getActivity(),NewAndActivityDetailActivity.class);
		toDetail.putExtra(NewAndActivityDetailActivity.KEY_ID, idClick);
		startActivity(toDetail);
	}
	
	// screen tracking
		@Override
		public void onStart() {
			TrackerApp.OnStart(getActivity());
			// Reports the screen as NewsActivity before super.onStart runs.
			TrackerApp.sentScreen(getActivity(), "NewsActivity");
			super.onStart();
		}
		
		@Override
		public void onStop() {
			TrackerApp.OnStop(getActivity());
			super.onStop();
		}
	
}
