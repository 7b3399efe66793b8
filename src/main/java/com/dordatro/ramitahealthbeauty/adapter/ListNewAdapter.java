/*
 * Shows a NewAndActivityModel's data list as rows with a thumbnail, title, short description and
 * posted date. One AQuery built in the constructor loads every row's picture. A Holder kept in the
 * view tag holds the looked-up child views so recycled rows skip the findViewById calls. getItem
 * gives the entry's news ID as a String rather than the Data object.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.newandactivity.Data;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityModel;

public class ListNewAdapter extends BaseAdapter {

	private Context context;
	private NewAndActivityModel model;
	private AQuery aq;
	

	public ListNewAdapter(Context context, NewAndActivityModel model) {
		super();

		this.context = context;
		this.model = model;
		aq=new AQuery(context);
	}

	@Override
	public int getCount() {
		return model.getData().size();
	}

	@Override
	public Object getItem(int position) {
		// Appending "" turns the ID into its string form, so callers must cast the returned item
		// to String.
		return model.getData().get(position).getNewID()+"";
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		if(view==null){
			holder=new Holder();
		
			view=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.layout_listnew_item,null);
			holder.textTitle=(TextView) view.findViewById(R.id.textTitle);
			holder.textDescription = (TextView) view.findViewById(R.id.textViewDescription);
			holder.textDate=(TextView) view
					.findViewById(R.id.textViewDate);
			holder.thume=(ImageView) view.findViewById(R.id.imageThume);		
				
			view.setTag(holder);
		}else{
			holder=(Holder) view.getTag();
		}
		Data data=model.getData().get(position);
		// The picture URL from data.getPicture() is loaded with AQuery's memory and file caching
		// both enabled, so rows scrolled back into view can reuse the image.
		aq.id(holder.thume).image(data.getPicture(),true,true);
		holder.textTitle.setText(data.getTitle());
		holder.textDescription.setText(data.getShortDesc());
		// The textPosted resource string and the create date are joined with no separator, so any
		// space between them has to come from the resource text.
		holder.textDate.setText(context.getResources().getString(R.string.textPosted)+data.getCreateDate());
		
		return view;
	}
	
	class Holder {
		TextView textTitle, textDescription, textDate;
		ImageView thume;
	}

}
