package com.dordatro.ramitahealthbeauty.utils;

import java.util.List;

/**
 * Gson model of what every web service answer carries: Result, Message ("Success" when good) and
 * Data. Each answer's model names its item class T.
 */
public class ServiceAnswer<T> {
	boolean Result;
	String Message;
	List<T> Data;

	public boolean getResult() {
		return Result;
	}
	public String getMessage() {
		return Message;
	}
	public List<T> getData() {
		return Data;
	}
}
