/*
 * Backs a list of NewAF items: each row shows the item's description and a button that opens a
 * DownloadDialog for that item's file URL. Rows are inflated once and then reused through a Holder
 * kept in the view's tag.
 */
package com.dordatro.ramitahealthbeauty.newandactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.dialog.DownloadDialog;

import java.util.List;

public class ListDownloadAdapter extends BaseAdapter{
	private Context  context ;
	private List<NewAF> newAf; 
	public ListDownloadAdapter(Context context , List<NewAF> newAf) {
		super();
		this.context = context ;
		this.newAf = newAf;
	}
	

	@Override
	public int getCount() {
		return newAf.size();
	}

	@Override
	public Object getItem(int position) {
		return newAf.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell items apart by id.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		Holder holder ; 
		// A null convertView means there is no recycled row, so a row is inflated and its views
		// are cached in a Holder; otherwise the Holder stored in the tag is reused.
		if(convertView == null ) {
			holder = new Holder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.layout_list_download, null);
			
			holder.textDownload= (TextView) convertView.findViewById(R.id.textDownload);
			holder.btDownload= (Button) convertView.findViewById(R.id.btDownload);
			convertView.setTag(holder);
			
		}else {
			holder = (Holder) convertView.getTag();
		}
		
		holder.textDownload.setText(newAf.get(position).getDescription());
		// A fresh listener is set on every call because a recycled button still holds the listener
		// for the position it showed before.
		holder.btDownload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String fileUrl = newAf.get(position).getFileURL();
				DownloadDialog dialogDownload  = new DownloadDialog(context, fileUrl);
				dialogDownload.show();
			}
		});
		return convertView;
	}
	 class Holder {
			TextView textDownload; 
			Button btDownload;
		}

}
