package com.dordatro.ramitahealthbeauty.product;

/**
 * Gson model for one product group.
 */
public class Data {
	int GroupID;
	String Picture;
	String Name;

	public int getGroupID() {
		return GroupID;
	}
	public String getPicture() {
		return Picture;
	}
	public String getName() {
		return Name;
	}
}
