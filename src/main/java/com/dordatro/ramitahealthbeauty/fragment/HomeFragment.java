/*
 * Home screen listing promotions, opening a promotion's detail screen when one is tapped. initUI
 * requests the promotion endpoint with an anonymous listener that hands the reply to setListData,
 * which parses it with Gson into a Promotion and sets a ListPromotionAdapter if the message is
 * Success. onItemClick reads the row's Data back from that adapter to get its promotion id.
 * onStart and onStop report the screen to the tracker.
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
import com.dordatro.ramitahealthbeauty.adapter.ListPromotionAdapter;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.home_promotion.Data;
import com.dordatro.ramitahealthbeauty.home_promotion.Promotion;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.promotion.PromotionDetailActivity;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

public class HomeFragment extends Fragment implements OnItemClickListener{

	private ListView listPromotion;
	private View view;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_fragment, container, false);
		initUI();
		return view;
	}
	
	void initUI(){
		listPromotion = (ListView) view.findViewById(R.id.listPromotion);
		listPromotion.setOnItemClickListener(this);
		// Clear divider
		listPromotion.setDivider(null);
		
		// Picture size is passed as the string "1" for the second %s; e.g. language 3 gives
		// languageid=3&picsize=1.
		String url = String.format(LINK.PROMOTION,RamitaApplication.currentLanguage,"1");
		utils.httpGet(getActivity(), url, new OnLoadServiceListener() {
			@Override
			public void loadServiceSuccess(String result) {
				  setListData(result);
			}
		});
	}

	/**
	 * Takes the raw JSON text and needs the list view found in initUI, so it can only run after
	 * initUI.
	 */
	public void setListData(String result){
		//parsing json
		Gson gson = new Gson();
		Promotion promotion = gson.fromJson(result, Promotion.class);
		// The check ignores case; any other message leaves the list without an adapter.
		if (promotion.getMessage().equalsIgnoreCase("Success")) {
			ListPromotionAdapter adapter = new ListPromotionAdapter(promotion, getActivity());
			listPromotion.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The cast relies on the adapter's getItem returning the row's Data; the promotion id is
		// then sent as a String extra.
		Data data = (Data) adapter.getAdapter().getItem(position); 
		Intent toDetail = new Intent(getActivity(),PromotionDetailActivity.class);
		toDetail.putExtra(PromotionDetailActivity.KEY_PROMOTION_ID, ""+data.getPromotionID());
		startActivity(toDetail);
	}
	
	
	// screen tracking
	@Override
	public void onStart() {
		// Reports the screen as PromotionActivity before super.onStart runs.
		TrackerApp.OnStart(getActivity());
		TrackerApp.sentScreen(getActivity(), "PromotionActivity");
		super.onStart();
	}
	
	@Override
	public void onStop() {
		TrackerApp.OnStop(getActivity());
		super.onStop();
	}
	
}
