/*
 * createDialog builds the loading dialog with the dialog style and the progress layout, and turns
 * off dismissal by tapping outside it; callers show and dismiss it.
 */
package com.solrinix.app.view;

import android.app.Dialog;
import android.content.Context;

import com.solrinix.zhichengsoft.R;

/** The "loading" dialog shown while a request is out. */
public class MyProgressDialog extends Dialog {

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static MyProgressDialog createDialog(Context context) {
		MyProgressDialog dialog = new MyProgressDialog(context, R.style.dialog);
		dialog.setContentView(R.layout.view_progress_dialog);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
