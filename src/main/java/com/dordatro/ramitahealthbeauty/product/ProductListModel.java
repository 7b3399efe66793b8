package com.dordatro.ramitahealthbeauty.product;

import com.dordatro.ramitahealthbeauty.utils.ServiceAnswer;

import java.util.List;

/**
 * Gson model for the products of one group: the group's slider pictures and its products.
 */
public class ProductListModel extends ServiceAnswer<ProductListModel.Group> {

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
