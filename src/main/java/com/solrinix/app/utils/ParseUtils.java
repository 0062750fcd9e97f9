package com.solrinix.app.utils;

import com.google.gson.Gson;

/** Turns a JSON reply into the bean the caller names. */
public class ParseUtils {

	private static final Gson GSON = new Gson();

	/** Throws a runtime exception when the text isn't JSON of that shape; callers catch it. */
	public static <T> T parseJson(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
