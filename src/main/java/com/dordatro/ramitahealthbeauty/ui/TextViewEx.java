package com.dordatro.ramitahealthbeauty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that the about layout holds.
 */
public class TextViewEx extends TextView {
	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
