/*
 * Gson fills these three fields by their exact names, so each must match the answer's key.
 */
package com.dordatro.ramitahealthbeauty.promotion;

/**
 * Gson model for one promotion's detail.
 */
public class Data {
	String BigPicture;
	String Title;
	String Description;

	public String getBigPicture() {
		return BigPicture;
	}
	public String getTitle() {
		return Title;
	}
	public String getDescription() {
		return Description;
	}
}
