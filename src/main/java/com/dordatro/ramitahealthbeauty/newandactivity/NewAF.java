package com.dordatro.ramitahealthbeauty.newandactivity;

/**
 * Gson model for one file of a news item.
 */
public class NewAF {
	String Description;
	String FileURL;

	public String getDescription() {
		return Description;
	}
	public String getFileURL() {
		return FileURL;
	}
}
