package com.dordatro.ramitahealthbeauty.product;

/**
 * Gson model for one product's detail; URL is empty when the product has no page of its own.
 */
public class DataDetail {
	String URL;
	String BigPicture;
	String Name;
	String SubName;
	String Cost;
	String MemCost;
	String PV;
	String ProductKey;
	String Description;

	public String getURL() {
		return URL;
	}
	public String getBigPicture() {
		return BigPicture;
	}
	public String getName() {
		return Name;
	}
	public String getSubName() {
		return SubName;
	}
	public String getCost() {
		return Cost;
	}
	public String getMemCost() {
		return MemCost;
	}
	public String getPV() {
		return PV;
	}
	public String getProductKey() {
		return ProductKey;
	}
	public String getDescription() {
		return Description;
	}
}
