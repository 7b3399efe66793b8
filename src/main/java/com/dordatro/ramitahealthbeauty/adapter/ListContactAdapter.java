/*
 * Binds each entry of a ContactModel's data list to a contact row that shows the entry's name and
 * address. The row has four icons: one opens a web page, one shows a MapDialog built from the
 * entry's map value, and two pass the entry's phone number or email to the utils helpers. Rows are
 * recycled through a Holder kept in the view tag, so child views are looked up only when a row is
 * first inflated. The row count and every click handler read contactModel.getData() at the time
 * they run.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.contact.ContactModel;
import com.dordatro.ramitahealthbeauty.dialog.MapDialog;
import com.dordatro.ramitahealthbeauty.utils.utils;

public class ListContactAdapter extends BaseAdapter {

	private Context context;
	private ContactModel contactModel;


	public ListContactAdapter(Context context, ContactModel contactModel) {
		super();
		this.context = context;
		this.contactModel = contactModel;
	}

	@Override
	public int getCount() {
		return contactModel.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		Holder holder;
		if(view==null){
			holder=new Holder();
			view=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.layout_listcontact_item,null);
			holder.textTitle=(TextView) view.findViewById(R.id.textTitle);
			holder.textAddress=(TextView) view.findViewById(R.id.textAddress);
			holder.imgWeb=(ImageView) view.findViewById(R.id.imageWeb);
			holder.imgMap=(ImageView) view.findViewById(R.id.imageMap);
			holder.imgCall=(ImageView) view.findViewById(R.id.imageCall);
			holder.imgEmail=(ImageView) view.findViewById(R.id.imageEmail);
			
			view.setTag(holder);
		}else{
			// The tag is cast straight to Holder, so any recycled view passed in must have been
			// inflated by this method.
			holder = (Holder) view.getTag();
		}
		holder.textTitle.setText(contactModel.getData().get(position).getName());
		holder.textAddress.setText(contactModel.getData().get(position).getAddress());
		holder.imgWeb.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The web icon opens the same fixed address for every row, and position is not
				// used in this handler.
				String url = "http://www.shop.example/";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
					context.startActivity(i);
			}
		});
			holder.imgMap.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MapDialog dialog=new MapDialog(context,contactModel.getData().get(position).getMap());
					dialog.show();
				}
			});
			holder.imgCall.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					utils.callPhone(context, contactModel.getData().get(position).getTel());		
				}
			});
			holder.imgEmail.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					utils.sentEmail(context, contactModel.getData().get(position).getEmail());
				}
			});
		return view;
	}
	
	class Holder{
		ImageView imgWeb,imgMap,imgCall,imgEmail;
		TextView textTitle,textAddress;
	}
}
