/*
 * Supplies the navigation drawer rows. Labels come from one of three string arrays, chosen by
 * RamitaApplication.currentLanguage when the adapter is built, and icons come from a fixed
 * drawable array matched by position. The language is read only in the constructor, so a later
 * language change appears only in a newly built adapter. The row count follows the length of the
 * label array.
 */
package com.dordatro.ramitahealthbeauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.constant.Constant;

public class ListMenuDrawerAdapter extends BaseAdapter{
	
	private String [] txtMenu;
	/**
	 * Icons are listed in drawer order, and index i pairs with label i in txtMenu, so the two
	 * arrays must stay in the same order.
	 */
	private int [] thume={R.drawable.home,R.drawable.news,R.drawable.products,R.drawable.aboutus,R.drawable.contacts};
	
	private Context context;

	public ListMenuDrawerAdapter(Context context) {
		super();

		this.context = context;
		if(RamitaApplication.currentLanguage==Constant.KEY_THAI){
			txtMenu=context.getResources().getStringArray(R.array.textMenuDrawerThai);
		}else if(RamitaApplication.currentLanguage==Constant.KEY_ENGLISH){
			txtMenu=context.getResources().getStringArray(R.array.textMenuDrawerEnglish);
		}else if(RamitaApplication.currentLanguage==Constant.KEY_VIETNAM){
			txtMenu=context.getResources().getStringArray(R.array.textMenuDrawerVietnam);
		}
	}

	@Override
	public int getCount() {
		return txtMenu.length;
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
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		if(view==null){
			holder=new Holder();
			view=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.layout_menu_drawer,null);
			
			holder.imgMenu=(ImageView) view.findViewById(R.id.imageIcon);
			holder.textMenu=(TextView) view.findViewById(R.id.textMenu);
			
			view.setTag(holder);
		}else{
			holder = (Holder) view.getTag();
		}
		holder.textMenu.setText(txtMenu[position]);
		// Position indexes both arrays, so position 2 shows txtMenu[2] next to
		// R.drawable.products.
		holder.imgMenu.setImageResource(thume[position]);
	
		return view;
	}
	
	class Holder{
		ImageView imgMenu;
		TextView textMenu;
	}
}
