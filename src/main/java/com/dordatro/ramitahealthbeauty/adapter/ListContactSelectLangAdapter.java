/*
 * Supplies the region names from the textRegion string array as list rows, in the array's order.
 * Each row is a layout_contact_select_item whose textTitle shows one name.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;

/**
 * Region rows in the order of ContactSelectLangFragment.REGIN_ID_*, so position + 1 is the region
 * id.
 */
public class ListContactSelectLangAdapter extends BaseAdapter {

	private Context context;
	private String[] region;

	public ListContactSelectLangAdapter(Context context) {
		super();
		this.context = context;
		// The array is read once, here, so the rows keep the strings the resources gave when the
		// adapter was built.
		region = context.getResources().getStringArray(R.array.textRegion);
	}

	@Override
	public int getCount() {
		return region.length;
	}

	@Override
	public Object getItem(int position) {
		return region[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is and only its text is replaced, so each visible row is
		// inflated once.
		if (view == null) {
			view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.layout_contact_select_item, null);
		}
		((TextView) view.findViewById(R.id.textTitle)).setText(region[position]);
		return view;
	}
}
