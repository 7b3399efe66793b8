package com.dordatro.ramitahealthbeauty.contact;

import java.util.List;

/**
 * Gson model for the contact list of one region; Message is "Success" when the list is good.
 */
public class ContactModel {
	String Message;
	List<Data> Data;

	public String getMessage() {
		return Message;
	}
	public List<Data> getData() {
		return Data;
	}
}
