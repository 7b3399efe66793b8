package com.dordatro.ramitahealthbeauty.product;

import java.util.List;

/**
 * Gson model for the product detail answer.
 */
public class ProductDetailModel {
	List<DataDetail> Data;

	public List<DataDetail> getData() {
		return Data;
	}
}
