/*
 * Lists product groups for the current language and opens the product list of a tapped group.
 * initUI removes the dividers and requests the group endpoint; loadServiceSuccess parses the reply
 * into ProductModel and installs a ListProductsAdapter without checking any status. onItemClick
 * takes the group id from the adapter and the title from the tapped row's own text view, then
 * starts ProductListActivity with both.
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
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.adapter.ListProductsAdapter;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.product.ProductListActivity;
import com.dordatro.ramitahealthbeauty.product.ProductModel;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

public class ProductsFragment extends Fragment implements OnItemClickListener,OnLoadServiceListener{

	private View view;
	private ListView listViewProduct;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.product_fragment, container, false);
		initUI();
		return view;
	}
	
	void initUI(){
		listViewProduct = (ListView) view.findViewById(R.id.listViewProduct);
		listViewProduct.setOnItemClickListener(this);
		// Clear divider
		listViewProduct.setDivider(null);
		// Only the language is passed, since the template fixes picture size at 1.
		String url = String.format(LINK.PRODUCT,RamitaApplication.currentLanguage);
		utils.httpGet(getActivity(), url, this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The adapter's getItem is cast to String and used as the group id.
		String groupId = (String) adapter.getAdapter().getItem(position);
		// title from the clicked row
		TextView textTitle  = (TextView) view.findViewById(R.id.textTitle);
		String newTitle = textTitle.getText().toString();
		
		// Removes every case-sensitive occurrence of "Ramita"; e.g. "Ramita Serum" becomes "
		// Serum", keeping the leading space.
		newTitle = newTitle.replace("Ramita","");
		// open the product list of the group
		Intent toListProduct = new Intent(getActivity(),ProductListActivity.class);
		toListProduct.putExtra(ProductListActivity.KEY_PRODUCT_TITLE, newTitle);
		toListProduct.putExtra(ProductListActivity.KEY_GROUP_ID, groupId);
		startActivity(toListProduct);
	}

	@Override
	public void loadServiceSuccess(String result) {
		Gson gson = new Gson();
		ProductModel productModel = gson.fromJson(result, ProductModel.class);
		// The adapter is set whatever the reply contains, whereas the other list screens check a
		// status first.
		ListProductsAdapter adapter = new ListProductsAdapter(getActivity(), productModel);
		listViewProduct.setAdapter(adapter);
	}
	
	// screen tracking
		@Override
		public void onStart() {
			// Reports the screen as ProductActivity before super.onStart runs.
			TrackerApp.OnStart(getActivity());
			TrackerApp.sentScreen(getActivity(), "ProductActivity");
			super.onStart();
		}
		
		@Override
		public void onStop() {
			TrackerApp.OnStop(getActivity());
			super.onStop();
		}

}
