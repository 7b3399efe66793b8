/*
 * Callback that hands an int reginId to its implementer through clickRegin.
 */
package com.dordatro.ramitahealthbeauty.listener;

public interface OnClickReginListener {
	public void clickRegin(int reginId);
}
