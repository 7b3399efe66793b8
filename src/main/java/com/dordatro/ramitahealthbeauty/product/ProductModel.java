package com.dordatro.ramitahealthbeauty.product;

import java.util.List;

/**
 * Gson model for the product group list.
 */
public class ProductModel {
	List<Data> Data;

	public List<Data> getData() {
		return Data;
	}
}
