package com.dordatro.ramitahealthbeauty.promotion;

import java.util.List;

/**
 * Gson model for the promotion detail answer.
 */
public class PromotionDetailModel {
	boolean Result;
	List<Data> Data;

	public boolean getResult() {
		return Result;
	}
	public List<Data> getData() {
		return Data;
	}
}
