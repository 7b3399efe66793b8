/*
 * Handles a tapped Parse push. It reads the JSON payload from the `com.parse.Data` extra and sets
 * the app-wide language from its `language` field. It then opens the promotion, news or product
 * detail screen for the given `type`, passing the payload's `id`. It shows the splash layout
 * meanwhile and finishes itself whether or not navigation happened.
 */
package com.dordatro.ramitahealthbeauty.pushnotification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.constant.Constant;
import com.dordatro.ramitahealthbeauty.newandactivity.NewAndActivityDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductDetailActivity;
import com.dordatro.ramitahealthbeauty.product.ProductListActivity;
import com.dordatro.ramitahealthbeauty.promotion.PromotionDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * The class for filter type of push notification
 */
public class PushCheck extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		getJsonPush();

	}

	void getJsonPush() {
		try {
			JSONObject jObject = null;
			String PushJson = "";
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				PushJson = extras.getString("com.parse.Data");
			}
			jObject = new JSONObject(PushJson);
			// `getString` throws `JSONException` when a key is absent, so a payload missing `id`,
			// `type` or `language` skips navigation and lands in the catch.
			String id = jObject.getString("id");
			String type = jObject.getString("type");
			String language = jObject.getString("language");
			
			// Only th, en and vie are matched, ignoring case; any other value leaves
			// `RamitaApplication.currentLanguage` as it was.
			if(language.equalsIgnoreCase("th")){
				RamitaApplication.currentLanguage = Constant.KEY_THAI;
			} else if(language.equalsIgnoreCase("en")){
				RamitaApplication.currentLanguage = Constant.KEY_ENGLISH;
			} else if(language.equalsIgnoreCase("vie")){
				RamitaApplication.currentLanguage = Constant.KEY_VIETNAM;
			}

			// An unrecognised type starts no screen, and the activity still finishes.
			if (type.equalsIgnoreCase("promotion")) {
				Intent toDetail = new Intent(this, PromotionDetailActivity.class);
				toDetail.putExtra(PromotionDetailActivity.KEY_PROMOTION_ID, id);
				startActivity(toDetail);	
			} else if (type.equalsIgnoreCase("news")) {
				Intent toDetail = new Intent(this, NewAndActivityDetailActivity.class);
				toDetail.putExtra(NewAndActivityDetailActivity.KEY_ID, id);
				startActivity(toDetail);
			} else if (type.equalsIgnoreCase("product")) {
				Intent toDetailProduct = new Intent(this, ProductDetailActivity .class);
				// The product screen also receives a fixed title, "Product", under
				// `ProductListActivity`'s title key.
				toDetailProduct.putExtra(ProductListActivity.KEY_PRODUCT_TITLE, "Product");
				toDetailProduct.putExtra(ProductDetailActivity.KEY_PRODUCT_ID, id);
				startActivity(toDetailProduct);
			}
			// Finishing right after `startActivity` keeps this pass-through screen off the back
			// stack.
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
		}
	}


}
