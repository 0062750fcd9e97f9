package com.solrinix.app.client.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/** Shows a popup below its anchor, filling the screen down from there (as on Android 7+). */
public class PopWindowUtil {

	public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
		if (Build.VERSION.SDK_INT >= 24) {
			Rect visibleFrame = new Rect();
			anchor.getGlobalVisibleRect(visibleFrame);
			int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
			popupWindow.setHeight(height);
		}
		popupWindow.showAsDropDown(anchor, xoff, yoff);
	}
}
