package com.dordatro.ramitahealthbeauty.about;

import java.util.List;

/**
 * Gson model for the about answer; Message is "Success" when the data is good.
 */
public class AboutModel {
	String Message;
	List<Data> Data;

	public String getMessage() {
		return Message;
	}
	public List<Data> getData() {
		return Data;
	}
}
