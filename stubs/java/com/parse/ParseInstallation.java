package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Parse push client's installation: put keeps a value, saveEventually saves the
 * values put so far (here, into the saved map, as no push server is reached).
 */
public class ParseInstallation {
	private static final ParseInstallation current = new ParseInstallation();
	private final Map<String, Object> values = new HashMap<String, Object>();
	public final Map<String, Object> saved = new HashMap<String, Object>();

	public static ParseInstallation getCurrentInstallation() {
		return current;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public void saveEventually() {
		saved.putAll(values);
	}
}
