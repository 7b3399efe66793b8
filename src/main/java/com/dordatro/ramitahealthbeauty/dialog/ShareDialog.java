/*
 * Full-width share chooser that reports which network the user picked to the caller's
 * OnclickDialogShare and then closes. Each option row is a LinearLayout registered to this
 * dialog's onClick, which compares the clicked view against the stored rows to decide which
 * callback method to run.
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
import android.widget.LinearLayout;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.listener.OnclickDialogShare;

public class ShareDialog extends Dialog implements OnClickListener{

	private LinearLayout layoutFacebook;
	private LinearLayout layoutTweeter;
	private LinearLayout layoutIG;
	private LinearLayout layoutCancel;
	/**
	 * Set by the constructor and called from onClick, so it must not be null when a share option
	 * is tapped.
	 */
	private OnclickDialogShare callback;
	
	
	public ShareDialog(Context context,OnclickDialogShare callback) {
		super(context);
		this.callback = callback;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_share);
        // Full width but only as tall as its content, whereas the map and download dialogs fill
        // the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUIDialog();
	}

	
	void initUIDialog() {
		
		layoutFacebook = (LinearLayout) findViewById(R.id.layoutFacebook);
		layoutIG = (LinearLayout) findViewById(R.id.layoutIG);
		layoutTweeter = (LinearLayout) findViewById(R.id.layoutTweeter);
		layoutCancel = (LinearLayout) findViewById(R.id.layoutCancel);

		layoutFacebook.setOnClickListener(this);
		layoutIG.setOnClickListener(this);
		layoutTweeter.setOnClickListener(this);
		layoutCancel.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The callback runs before dismiss, so the listener acts while the dialog is still
		// showing; Cancel closes without calling the listener at all.
		if(v == layoutFacebook){
			callback.onClickFacebook();
			dismiss();
		}else if(v == layoutIG){
			callback.onClickIG();
			dismiss();
		}else if(v == layoutTweeter){
			callback.onClickTweeter();
			dismiss();
		}else if(v == layoutCancel){
			dismiss();
		}
	}
	
	

}
