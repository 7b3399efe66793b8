/*
 * Receives a service response string, which both product activities parse with Gson.
 */
package com.dordatro.ramitahealthbeauty.listener;

public interface OnLoadServiceListener {
	public void loadServiceSuccess(String value);
}
