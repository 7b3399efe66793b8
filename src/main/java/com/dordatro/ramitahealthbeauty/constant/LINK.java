/*
 * Format templates for the web service endpoints, filled in with String.format by the screens that
 * load content; the placeholders in each template must match the arguments supplied.
 */
package com.dordatro.ramitahealthbeauty.constant;

public class LINK {
	
	/**
	 * Two placeholders, language id then picture size; HomeFragment passes the string "1" for
	 * size, which %s prints the same as an integer.
	 */
	public static String  PROMOTION = "http://service.example/api/promotion/gethome?languageid=%s&picsize=%s";
	public static String  PROMOTION_DETAIL = "http://service.example/api/promotion/getpromotiondetail?promotionid=%s&picsize=1";
	
	public static String  NEW_AND_ACTIVITY = "http://service.example/api/new/getnewlist?LanguageID=%s&picsize=%s";
	public static String  NEW_AND_ACTIVITY_DETAIL = "http://service.example/api/new/getnewdetail?NewID=%s&picsize=%s";
	
	/**
	 * Only one placeholder, the language id, because picture size is fixed at 1 in the template.
	 */
	public static String  PRODUCT = "http://service.example/api/product/getproductgrouplist?languageid=%s&picsize=1";
	public static String  PRODUCT_LIST = "http://service.example/api/product/getproductlist?groupid=%s&picsize=1";
	public static String  PRODUCT_DETAIL = "http://service.example/api/product/getproductdetail?productid=%s&picsize=1";
	
	public static String  ABOUT = "http://service.example/api/about/getabout?languageid=%s&picsize=%s";
	
	/**
	 * Three placeholders in order: language id, picture size, region id, as ContactFragment
	 * supplies them.
	 */
	public static String  CONTACT = "http://service.example/api/contact/getcontactlist?languageid=%s&picsize=%s&regionid=%s";

}
