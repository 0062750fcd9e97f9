package com.solrinix.app.utils;

import android.content.Context;
import android.view.View;

/** Screen size in pixels, and where a popup fits beside its anchor. */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Window position {x, y} for a popup showing contentView at the anchor's right edge: below the
	 * anchor, or above it when there is no room below.
	 */
	public static int[] calculatePopWindowPos(View anchorView, View contentView) {
		int[] anchorLoc = new int[2];
		anchorView.getLocationOnScreen(anchorLoc);
		int anchorHeight = anchorView.getHeight();
		int screenHeight = getScreenHeight(anchorView.getContext());
		int screenWidth = getScreenWidth(anchorView.getContext());
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int windowHeight = contentView.getMeasuredHeight();
		int windowWidth = contentView.getMeasuredWidth();
		boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
		int[] pos = new int[2];
		pos[0] = anchorLoc[0] + anchorView.getWidth() - windowWidth;
		pos[1] = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
		return pos;
	}
}
