package com.dordatro.ramitahealthbeauty.newandactivity;

import java.util.List;

/**
 * Gson model for the news list and the news detail answers.
 */
public class NewAndActivityModel {
	boolean Result;
	List<Data> Data;

	public boolean getResult() {
		return Result;
	}
	public List<Data> getData() {
		return Data;
	}
}
