/*
 * Shows a caller-built view in a dialog with the given style and sizes its window in dp,
 * converting by screen density. A width or height of zero or less makes that side wrap its
 * content.
 */
package com.solrinix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** A dialog showing the given view, width and height in dp (0 = fit the content). */
public class MyDialog extends Dialog {

	public MyDialog(Context context, int width, int height, View layout, int style) {
		super(context, style);
		setContentView(layout);
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			float density = context.getResources().getDisplayMetrics().density;
			// A width of 300 at density 2 gives 600 px.
			params.width = width > 0 ? (int) (width * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
			params.height = height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
		}
	}
}
