package com.dordatro.ramitahealthbeauty.product;

import java.util.List;

/**
 * Gson model for the products of one group: the group's slider pictures and its products.
 */
public class ProductListModel {
	String Message;
	List<Group> Data;

	public String getMessage() {
		return Message;
	}
	public List<Group> getData() {
		return Data;
	}

	public static class Group {
		List<PicGroup> PicGroup;
		List<ProductInGroup> ProductInGroup;

		public List<PicGroup> getPicGroup() {
			return PicGroup;
		}
		public List<ProductInGroup> getProductInGroup() {
			return ProductInGroup;
		}
	}
}
