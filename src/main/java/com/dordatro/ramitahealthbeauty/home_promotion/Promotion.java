package com.dordatro.ramitahealthbeauty.home_promotion;

import java.util.List;

/**
 * Gson model for the home promotion answer; Message is "Success" when the list is good.
 */
public class Promotion {
	String Message;
	List<Data> Data;

	public String getMessage() {
		return Message;
	}
	public List<Data> getData() {
		return Data;
	}
}
