/*
 * Lists the products of one group. The group id and title come from intent extras, and
 * utils.httpGet fetches the list. loadServiceSuccess parses the response with Gson, feeds the
 * first data entry's pictures to the slider and its products to a ListProductListAdapter. Tapping
 * a row opens ProductDetailActivity with that row's product id and the current title.
 */
package com.dordatro.ramitahealthbeauty.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.constant.LINK;
import com.dordatro.ramitahealthbeauty.listener.OnLoadServiceListener;
import com.dordatro.ramitahealthbeauty.tracker.TrackerApp;
import com.dordatro.ramitahealthbeauty.utils.utils;
import com.google.gson.Gson;

import java.util.List;

public class ProductListActivity extends Activity implements OnLoadServiceListener, BaseSliderView.OnSliderClickListener, View.OnClickListener, AdapterView.OnItemClickListener{
	private SliderLayout mSlider;
	private ListView listProduct;
	private ImageView imageBack;
	private TextView textViewTitleBar;
	/**
	 * Extras key for the title; onItemClick reuses it to pass the title on to
	 * ProductDetailActivity, which reads the same key.
	 */
	public static String KEY_PRODUCT_TITLE = "producr_title";
	public static String KEY_GROUP_ID = "groupId";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		
		initUI();
		
	}
	
	void initUI(){
		
		imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		
		textViewTitleBar = (TextView) findViewById(R.id.textViewTitleBar );
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String productTitle = extras.getString(KEY_PRODUCT_TITLE);
			textViewTitleBar.setText(Html.fromHtml(productTitle));
			
		} else {
			textViewTitleBar.setVisibility(View.GONE);
		}
		
		
		mSlider = (SliderLayout) findViewById(R.id.slider);
		// Kept invisible until manageSlide has added the slides.
		mSlider.setVisibility(View.INVISIBLE);
		
		listProduct = (ListView) findViewById(R.id.listProduct);
		listProduct.setOnItemClickListener(this);
		
		// The group id comes from the same extras as the title and fills the placeholder in
		// LINK.PRODUCT_LIST. With no extras no request is sent.
		if (extras == null) {
			return;
		}
		String groupId = extras.getString(KEY_GROUP_ID);
		String url = String.format(LINK.PRODUCT_LIST, groupId);
		
		utils.httpGet(this, url, this);
		
	}
	

	/**
	 * Adds one Fit-scaled DefaultSliderView per PicGroup, using its Picture as the image. It then
	 * sets the accordion transformer, a centre-bottom indicator, the description animation and a
	 * 4000 ms duration before showing the slider. An empty list still shows the slider, with no
	 * slides.
	 */
	void manageSlide(List<PicGroup> picGroup){
	
		for(int i=0;i<picGroup.size();i++){
			DefaultSliderView textSliderView = new DefaultSliderView(this);
			
			textSliderView
			.image(picGroup.get(i).Picture)
			.setScaleType(BaseSliderView.ScaleType.Fit)
			.setOnSliderClickListener(this);
			mSlider.addSlider(textSliderView);
		}
		
		mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
		mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		mSlider.setCustomAnimation(new DescriptionAnimation());
		mSlider.setDuration(4000);
		
		mSlider.setVisibility(View.VISIBLE);
	}
	

	@Override
	public void onSliderClick(BaseSliderView slider) {
		
		
	}
	@Override
	public void loadServiceSuccess(String value) {
		Gson gson = new Gson();
		
		// Only the first data entry is read, for both the slider pictures and the products; an
		// empty data list makes get(0) throw IndexOutOfBoundsException.
		ProductListModel productListModel =  gson.fromJson(value, ProductListModel.class);
		
		System.out.println(productListModel.getMessage());
		
		List<PicGroup> picGroup = productListModel.getData().get(0).getPicGroup(); 
		manageSlide(picGroup);
		
		List<ProductInGroup> dataProductInGroup = productListModel.getData().get(0).getProductInGroup();
		
		// A new adapter is created on each load, replacing the list contents.
		ListProductListAdapter adapter = new ListProductListAdapter(this, dataProductInGroup);
		listProduct.setAdapter(adapter);
		
		
	}
	@Override
	public void onClick(View v) {
		if(v == imageBack){
			finish();
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The item comes from the adapter at the tapped position. The title is passed as the title
		// bar's displayed text, so its HTML markup is already rendered away. The numeric product
		// id is turned into a String with +"" because ProductDetailActivity reads it with
		// getString.
		ProductInGroup product  = (ProductInGroup) parent.getAdapter().getItem(position);
		
		Intent toDetailProduct = new Intent(this , ProductDetailActivity.class);
		
		toDetailProduct.putExtra(KEY_PRODUCT_TITLE, textViewTitleBar.getText().toString());
		toDetailProduct.putExtra(ProductDetailActivity.KEY_PRODUCT_ID, product.getProductID()+"");
		startActivity(toDetailProduct);
		
	}
	@Override
	public void onStart() {
		// TrackerApp is told about the start and the screen name before super.onStart.
		TrackerApp.OnStart(this);
		TrackerApp.sentScreen(this, "ProductListActivity");
		super.onStart();
	}

	@Override
	public void onStop() {
		TrackerApp.OnStop(this);
		super.onStop();
	}
	
}
