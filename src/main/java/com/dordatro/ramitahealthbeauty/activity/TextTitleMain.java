/*
 * Sets a title bar's text to a section name in the language held by
 * RamitaApplication.currentLanguage. All four static setters follow one pattern: Thai and
 * Vietnamese names come from per-language string arrays indexed by section, and English comes from
 * a single string resource. A language value matching none of the three keys leaves the text
 * unchanged. MainActivity and ContactActivity call these when they show a section.
 */
package com.dordatro.ramitahealthbeauty.activity;

import android.content.Context;
import android.widget.TextView;

import com.dordatro.ramitahealthbeauty.R;
import com.dordatro.ramitahealthbeauty.RamitaApplication;
import com.dordatro.ramitahealthbeauty.constant.Constant;

public class TextTitleMain {

	/**
	 * Array index per section: 1 here, 2 for products, 3 for about, 4 for contact. The Thai and
	 * Vietnamese arrays must keep their entries in that order.
	 */
	public static void settextNew(TextView textView, Context context) {
		if (RamitaApplication.currentLanguage == Constant.KEY_THAI) {
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerThai)[1]);
		}else if(RamitaApplication.currentLanguage == Constant.KEY_ENGLISH){
			textView.setText(context.getResources().getString(R.string.NewAndActivity));
		}else if(RamitaApplication.currentLanguage == Constant.KEY_VIETNAM){
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerVietnam)[1]);
		}
	}
	public static void settextProduct(TextView textView, Context context) {
		if (RamitaApplication.currentLanguage == Constant.KEY_THAI) {
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerThai)[2]);
		}else if(RamitaApplication.currentLanguage == Constant.KEY_ENGLISH){
			textView.setText(context.getResources().getString(R.string.txt_product_title));
		}else if(RamitaApplication.currentLanguage == Constant.KEY_VIETNAM){
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerVietnam)[2]);
		}
	}
	public static void settextAbout(TextView textView, Context context) {
		if (RamitaApplication.currentLanguage == Constant.KEY_THAI) {
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerThai)[3]);
		}else if(RamitaApplication.currentLanguage == Constant.KEY_ENGLISH){
			textView.setText(context.getResources().getString(R.string.txt_About_title));
		}else if(RamitaApplication.currentLanguage == Constant.KEY_VIETNAM){
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerVietnam)[3]);
		}
	}
	/**
	 * Index 4 is the highest one read, so both arrays need at least five entries.
	 */
	public static void settextContact(TextView textView, Context context) {
		if (RamitaApplication.currentLanguage == Constant.KEY_THAI) {
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerThai)[4]);
		}else if(RamitaApplication.currentLanguage == Constant.KEY_ENGLISH){
			textView.setText(context.getResources().getString(R.string.txt_Contact_title));
		}else if(RamitaApplication.currentLanguage == Constant.KEY_VIETNAM){
			textView.setText(context.getResources().getStringArray(R.array.textMenuDrawerVietnam)[4]);
		}
	}
}
