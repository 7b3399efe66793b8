/*
 * Gson fills each field by its exact name, so a field renamed away from the answer's key stays at
 * its default. Prices and PV arrive as strings and are kept as given.
 */
package com.dordatro.ramitahealthbeauty.product;

/**
 * Gson model for one product row of a group.
 */
public class ProductInGroup {
	int ProductID;
	String Name;
	String SubName;
	String Cost;
	String MemCost;
	String PV;
	String ProductKey;
	String Picture;

	public int getProductID() {
		return ProductID;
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
	public String getPicture() {
		return Picture;
	}
}
