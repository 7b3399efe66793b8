/*
 * Holds one promotion record: an id string, a promotion number and a picture string. Gson reads id
 * from the "$id" key and the other two from keys spelled like their fields, and Serializable
 * allows Java serialization of the whole record.
 */
package com.dordatro.ramitahealthbeauty.home_promotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable{
	public Data(String id, int promotionID, String bigPicture) {
		super();
		this.id = id;
		PromotionID = promotionID;
		BigPicture = bigPicture;
	}
	@SerializedName("$id")
	String id ;
	int PromotionID;
	String BigPicture;
	
	 public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public int getPromotionID() {
		return PromotionID;
	}
	public void setPromotionID(int promotionID) {
		PromotionID = promotionID;
	}
	public String getBigPicture() {
		return BigPicture;
	}
	public void setBigPicture(String bigPicture) {
		BigPicture = bigPicture;
	}

	
	

	
}
