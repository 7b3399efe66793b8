/*
 * Full-screen, non-cancellable dialog that starts downloading a URL into external storage as soon
 * as it is built, showing progress on a bar. The constructor sets the layout and calls initUI,
 * which finds the views and then calls downloadFile; the views must be found first because the
 * AQuery callback writes to them. On success the dialog closes itself; on failure it shows an
 * error and becomes cancellable so the user can close it.
 */
package com.dordatro.ramitahealthbeauty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dordatro.ramitahealthbeauty.R;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

public class DownloadDialog extends Dialog{

	private String urlFileDownload;
	/**
	 * Relative folder under the external storage root; it is joined directly to the file name, so
	 * it must end in a slash.
	 */
	private String EXTERNAL_STORAGE = "RAMITA/FileDownload/";
	private ProgressBar progress;
	private TextView textPersen;
	
	
	
	public DownloadDialog(Context context,String urlFileDownload) {
		super(context);
		this.urlFileDownload = urlFileDownload;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_download_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
		
		initUI();
	}

	void initUI() {
		progress = (ProgressBar) findViewById(R.id.progressBar);
		
		
		textPersen = (TextView) findViewById(R.id.textPersen);
		// Hidden until an error must be reported; a successful download dismisses the dialog
		// without showing it.
		textPersen.setVisibility(View.GONE);
		
		downloadFile(getContext());
	}
	
	
	public void downloadFile(Context context){
		 String url = urlFileDownload;
	     File dir = Environment.getExternalStorageDirectory();
	     String baseName = FilenameUtils.getBaseName(url);
         String extension = FilenameUtils.getExtension(url);
         
	    System.out.println("baseName : " + baseName);
	    System.out.println("extension : " + extension);
	    
	    
	     // The saved file keeps the URL's base name and extension; e.g. a URL ending in guide.pdf
	     // is saved as RAMITA/FileDownload/guide.pdf under the storage root.
	     File file = new File(dir, EXTERNAL_STORAGE+baseName+"."+extension);
	     
	     AQuery aq = new AQuery(context);
	     aq
	     .progress(progress)
	     .download(url, file, new AjaxCallback<File>() {
	         @Override
	         public void callback(String url, File file, AjaxStatus status) {
	             // A null file means the download did not complete; both branches restore
	             // cancellability, which the constructor switched off.
	             if (file != null) {
	                 textPersen.setText("File:" + file.length());
	                 setCancelable(true);
	                 dismiss();
	             } else {
	            	 textPersen.setText("ERROR");
	            	 textPersen.setVisibility(View.VISIBLE);
	            	 setCancelable(true);
	             }
	         }
	     });
	}
	

}
