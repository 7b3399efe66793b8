package com.dordatro.ramitahealthbeauty.newandactivity;

import java.util.List;

/**
 * Gson model for one news item. Description and NewAF (its files) come with the detail answer.
 */
public class Data {
	int NewID;
	String Picture;
	String Title;
	String ShortDesc;
	String CreateDate;
	String Description;
	List<NewAF> NewAF;

	public int getNewID() {
		return NewID;
	}
	public String getPicture() {
		return Picture;
	}
	public String getTitle() {
		return Title;
	}
	public String getShortDesc() {
		return ShortDesc;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public String getDescription() {
		return Description;
	}
	public List<NewAF> getNewAF() {
		return NewAF;
	}
}
