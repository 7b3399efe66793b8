/*
 * Gson-filled slider entry; ProductListActivity.manageSlide uses Picture as a slide image.
 */
package com.dordatro.ramitahealthbeauty.product;

import com.google.gson.annotations.SerializedName;

public class PicGroup {
	@SerializedName("$id")
	String id ; 
	String Picture; 
	
}
