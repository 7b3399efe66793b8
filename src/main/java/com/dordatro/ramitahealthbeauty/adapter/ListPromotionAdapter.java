/*
 * Shows a Promotion's data list as rows that hold only each entry's big picture. Unlike the other
 * list adapters here, each inflated row gets its own AQuery, which is kept in the Holder with the
 * image view and reused when the row is recycled. getItem returns the Data entry itself.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.home_promotion.Data;
import com.dordatro.ramitahealthbeauty.home_promotion.Promotion;

public class ListPromotionAdapter extends BaseAdapter {

	private Promotion promotion;
	private Context context;

	public ListPromotionAdapter(Promotion promotion, Context context) {
		super();
		this.promotion = promotion;
		this.context = context;
	}

	@Override
	public int getCount() {
		return promotion.getData().size();
	}

	@Override
	public Object getItem(int position) {

		return promotion.getData().get(position);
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
					inflate(R.layout.layout_list_promotion,null);
			// One AQuery is created per inflated row, so the number of instances follows how many
			// rows the list inflates, not the size of the data.
			holder.aq=new AQuery(context);
			holder.thumePromotion=(ImageView) view.findViewById(R.id.imageThumePromotion);
				
			view.setTag(holder);
		}else{
			holder=(Holder) view.getTag();
		}
		Data data=promotion.getData().get(position);
		// The big picture is loaded with both memory and file caching enabled.
		holder.aq.id(holder.thumePromotion).image(data.getBigPicture(),true,true);
		return view;
	}
	
	class Holder {
		AQuery aq;
		ImageView thumePromotion;
	}

}
