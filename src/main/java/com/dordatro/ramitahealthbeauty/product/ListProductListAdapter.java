/*
 * Backs the product list of ProductListActivity with ProductInGroup items. Each row is filled with
 * the name, sub-name, prices, PV, a labelled product key and a picture. Rows use the holder
 * pattern, and one AQuery built from the context loads every row's picture.
 */
package com.dordatro.ramitahealthbeauty.product;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;

import java.util.List;

public class ListProductListAdapter extends BaseAdapter{
	
	private List<ProductInGroup> productInGroup ;
	private Context context ;
	private AQuery aq;

	public ListProductListAdapter(Context context , List<ProductInGroup> productInGroup) {
		super();
		this.context = context; 
		aq = new AQuery(context);
		this.productInGroup = productInGroup;
	}

	@Override
	public int getCount() {
		return productInGroup.size();
	}

	@Override
	public Object getItem(int position) {
		
		return productInGroup.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are always 0; ProductListActivity gets the clicked item through getItem instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		
		Holder holder ; 
		
		// Views are looked up only when a row is first inflated; recycled rows reuse the Holder
		// saved as the tag.
		if(convertView == null ) {
			holder = new Holder();
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.layout_product_list_item, null);
			
			holder.Name = (TextView) convertView.findViewById(R.id.textName);
			holder.SubName = (TextView) convertView.findViewById(R.id.textSubName);
			holder.Cost = (TextView) convertView.findViewById(R.id.textCost);
			holder.NormalCost = (TextView) convertView.findViewById(R.id.textNormalCost);
			holder.MemCost = (TextView) convertView.findViewById(R.id.textMemCost);
			holder.PV= (TextView) convertView.findViewById(R.id.textPv);
			holder.ProductKey= (TextView) convertView.findViewById(R.id.textProductKey);
			holder.Picture =(ImageView ) convertView.findViewById(R.id.imagePicture);
			convertView.setTag(holder);
			
		}else {
			holder = (Holder) convertView.getTag();
		}
		
		 ProductInGroup product = productInGroup.get(position);
		 holder.Name.setText(product.getName());
		 holder.SubName.setText(product.getSubName());
		 holder.Cost.setText(product.getCost());
		 holder.NormalCost.setText(product.getCost());
		 holder.MemCost.setText(product.getMemCost());
		 holder.PV.setText(product.getPV());
		 // The key is built as HTML: the txtProductKey string, a space, then the key inside a red
		 // font tag. For key A12 this gives the label plus <font color="red">A12</font>, and
		 // Html.fromHtml turns that into styled text.
		 holder.ProductKey.setText(Html.fromHtml(context.getResources().getString(R.string.txtProductKey)+" <font color=\"red\">"+product.getProductKey() +"</font>"));
		 // AQuery sets the picture from its URL; the two true flags turn on its memory and file
		 // caches, so rows scrolled back into view can reuse images already downloaded.
		 aq.id(holder.Picture).image(product.getPicture(), true, true);
		return convertView;
	}
	
 class Holder {
	 TextView Name ; 
	 TextView SubName;
	 TextView Cost;
	 TextView NormalCost ;
	 TextView MemCost;
	 TextView PV;
	 TextView ProductKey;
	 ImageView Picture;
	}

}
