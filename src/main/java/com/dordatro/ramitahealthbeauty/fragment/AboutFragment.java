/*
 * Shows the company description and picture fetched from the about endpoint in the current
 * language. initUI fills the text with a bundled HTML string, hides both views and requests the
 * service; loadServiceSuccess parses the JSON with Gson and, if the message is Success, replaces
 * the text and image with the first data entry and reveals them. onStart and onStop report the
 * screen to the tracker.
 */
package com.dordatro.ramitahealthbeauty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.about.AboutModel;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.ui.TextViewEx;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

public class AboutFragment extends Fragment implements OnLoadServiceListener{

	private View view;
	private AQuery aq;
	private TextViewEx textAbout;
	private ImageView imageAbout;
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.about_fragment, container, false);
		initUI();
		return view;
	}

	void initUI(){
		aq = new AQuery(getActivity());
		textAbout = (TextViewEx) view.findViewById(R.id.textAbout);
		imageAbout = (ImageView) view.findViewById(R.id.imageAbout);
		
		// The bundled text is set but kept invisible, so a reply other than Success leaves both
		// views hidden.
		textAbout.setText(Html.fromHtml(getResources().getString(R.string.textAbout)));

		textAbout.setVisibility(View.INVISIBLE);
		imageAbout.setVisibility(View.INVISIBLE);
		// Picture size 1 fills the second placeholder; e.g. language 2 gives
		// languageid=2&picsize=1.
		String url = String.format(LINK.ABOUT,RamitaApplication.currentLanguage,1);
		utils.httpGet(getActivity(), url, this);
	}
	

	@Override
	public void loadServiceSuccess(String result) {
		System.out.println("ssss : " + result);
		Gson gson = new Gson();
		AboutModel aboutModel = gson.fromJson(result, AboutModel.class);
		// The message check ignores case; only the first data entry is read, so a successful reply
		// must hold at least one.
		if (aboutModel.getMessage().equalsIgnoreCase("Success")) {
			System.out.println("ddd : " + aboutModel.getData().get(0).getDescription());
			System.out.println("ppp : " + aboutModel.getData().get(0).getPicture());
			
			textAbout.setText(Html.fromHtml(aboutModel.getData().get(0).getDescription()));

			// The picture is loaded with AQuery's memory and file caches enabled.
			aq.id(imageAbout).image(aboutModel.getData().get(0).getPicture(), true, true);
			
			textAbout.setVisibility(View.VISIBLE);
			imageAbout.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	// screen tracking
	@Override
	public void onStart() {
		// Tracking starts before super.onStart, and the screen is reported under the name
		// AboutActivity.
		TrackerApp.OnStart(getActivity());
		TrackerApp.sentScreen(getActivity(), "AboutActivity");
		super.onStart();
	}
	
	@Override
	public void onStop() {
		TrackerApp.OnStop(getActivity());
		super.onStop();
	}


}
