package com.dordatro.ramitahealthbeauty.about;

/**
 * Gson model for the about text (HTML) and its picture.
 */
public class Data {
	String Description;
	String Picture;

	public String getDescription() {
		return Description;
	}
	public String getPicture() {
		return Picture;
	}
}
