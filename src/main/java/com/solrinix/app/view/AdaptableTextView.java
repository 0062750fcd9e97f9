/*
 * Adds only the two platform constructors, so it acts as a plain TextView and can be inflated from
 * layout XML.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The goods-name TextView of the goods lists. */
public class AdaptableTextView extends TextView {

	public AdaptableTextView(Context context) {
		super(context);
	}

	public AdaptableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
