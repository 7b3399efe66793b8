/*
 * Share dialog callbacks; ProductDetailActivity maps each one to its own share method.
 */
package com.dordatro.ramitahealthbeauty.listener;

public interface OnclickDialogShare {
	void onClickTweeter();
	void onClickIG();
	void onClickFacebook();
}
