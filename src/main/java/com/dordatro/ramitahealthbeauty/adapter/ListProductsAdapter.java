/*
 * Lists a ProductModel's groups as rows with a thumbnail, a name and a see-more button, and tints
 * each name with a colour chosen by row position. A single AQuery made in the constructor loads
 * every thumbnail with memory and file caching. A Holder stored in the view tag keeps the child
 * views so recycled rows skip the lookups. getItem returns the group ID as a String.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.product.Data;
import com.dordatro.ramitahealthbeauty.product.ProductModel;

public class ListProductsAdapter extends BaseAdapter {

	private Context context;
	private ProductModel productModel;
	private AQuery aq;
	/**
	 * Six colours, taken in turn by row position in getView.
	 */
	private String[] productColor ={"#00A8CF","#F2306A","#7CB992","#A17F66","#A15BA3","#F57811"};
			
	public ListProductsAdapter(Context context,ProductModel productModel) {
		super();

		this.context = context;
		this.productModel=productModel;
		aq=new AQuery(context);
	
		
	}
	
	void addColor(){
	}

	@Override
	public int getCount() {
		return productModel.getData().size();
	}

	@Override
	public Object getItem(int position) {
		// Appending "" gives the ID in string form, so callers receive a String and not the Data
		// entry.
		return productModel.getData().get(position).getGroupID()+"";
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
					inflate(R.layout.layout_listproduct_item,null);
			holder.textTitle=(TextView) view.findViewById(R.id.textTitle);
			holder.seeMore=(Button) view.findViewById(R.id.btSeeMore);
			holder.thumeProduct=(ImageView) view.findViewById(R.id.imageThumeProduct);		
				
			view.setTag(holder);
		}else{
			holder=(Holder) view.getTag();
		}
		Data data=productModel.getData().get(position);
		aq.id(holder.thumeProduct).image(data.getPicture(),true,true);
		holder.textTitle.setText(data.getName());
		// title colors cycle through the six product colors
		int colorposition=position%productColor.length;
		// For example, position 7 gives 7 % 6 = 1, so the title is drawn in "#F2306A". The colour
		// is set on every bind, so a recycled row never keeps the colour from its earlier
		// position.
		holder.textTitle.setTextColor(Color.parseColor(productColor[colorposition]));
		return view;
	}
	
	class Holder {
		TextView textTitle;
		Button seeMore;
		ImageView thumeProduct;
	}

}
