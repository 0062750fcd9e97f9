package com.solrinix.app.photo.utils;

import android.widget.PopupWindow;

/**
 * The photo source menu (take a photo / choose from the album). WebviewCustomerActivity only
 * declares one; its file inputs go to the video recorder instead.
 */
public class SelectPicPopupWindow extends PopupWindow {
}
