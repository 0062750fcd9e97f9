/*
 * Gets the running Application by reflection on the platform's ActivityThread, so callers need no
 * context; a failed lookup becomes an IllegalStateException.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.widget.Toast;

/** Short and long toasts shown in the application's context. */
public class ToastUtil {

	private static Context app() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void showShortToast(String msg) {
		Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(String msg) {
		Toast.makeText(app(), msg, Toast.LENGTH_LONG).show();
	}
}
