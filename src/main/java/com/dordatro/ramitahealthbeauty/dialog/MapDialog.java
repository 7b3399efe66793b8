/*
 * Full-screen dialog showing a map image loaded from a URL through AQuery, closed by its Done
 * button. The constructor sets the layout before calling initUI, because initUI looks up views in
 * that layout.
 */
package com.dordatro.ramitahealthbeauty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.dordatro.ramitahealthbeauty.R;

public class MapDialog extends Dialog implements OnClickListener{

	private ImageView imgMap;
	private AQuery aq;
	private String urlMap;
	private Button btDone;
	
	
	
	public MapDialog(Context context,String urlMap) {
		super(context);
		this.urlMap = urlMap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_mapdialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		initUI();
	}

	void initUI() {
		
		imgMap = (ImageView) findViewById(R.id.imageMap);
		btDone = (Button) findViewById(R.id.btDone);
		btDone.setOnClickListener(this);
		
		aq = new AQuery(getContext());
		// The two true flags turn on AQuery's memory and file caches, so reopening the same map
		// can reuse the downloaded image.
		aq.id(imgMap).image(urlMap, true, true);
	}

	@Override
	public void onClick(View v) {
		// Only the Done button is registered with this listener, so it is the only view that
		// closes the dialog.
		if(v == btDone){
			dismiss();
		}
	}
	
	
	

}
