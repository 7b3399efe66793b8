package com.dordatro.ramitahealthbeauty.contact;

/**
 * Gson model for one contact; Map is the URL of its map picture.
 */
public class Data {
	String Name;
	String Address;
	String Map;
	String Tel;
	String Email;

	public String getName() {
		return Name;
	}
	public String getAddress() {
		return Address;
	}
	public String getMap() {
		return Map;
	}
	public String getTel() {
		return Tel;
	}
	public String getEmail() {
		return Email;
	}
}
