/*
 * Integer keys for the three languages and the five main screens; each group counts from 1, so
 * values repeat across groups.
 */
package com.dordatro.ramitahealthbeauty.constant;

public class Constant {
	
	public static int KEY_THAI = 1;
	public static int KEY_ENGLISH = 2;
	public static int KEY_VIETNAM = 3;

	public static int KEY_FRAGMENT_HOME = 1;
	public static int KEY_FRAGMENT_NEWANDACTIVITIES = 2;
	public static int KEY_FRAGMENT_PRODUCT = 3;
	public static int KEY_FRAGMENT_ABOUT = 4;
	public static int KEY_FRAGMENT_CONTACT = 5;
	
}
