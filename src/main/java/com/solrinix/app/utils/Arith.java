package com.solrinix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic on numbers given as text or double; results as double. */
public class Arith {

	private static BigDecimal dec(String v) {
		return new BigDecimal(v == null || v.trim().isEmpty() ? "0" : v.trim());
	}

	public static double add(String v1, String v2) {
		return dec(v1).add(dec(v2)).doubleValue();
	}

	public static double sub(String v1, String v2) {
		return dec(v1).subtract(dec(v2)).doubleValue();
	}

	public static double mul(String v1, String v2) {
		return dec(v1).multiply(dec(v2)).doubleValue();
	}

	/** v1 / v2 rounded half-up to scale decimals. */
	public static double div(String v1, String v2, int scale) {
		return dec(v1).divide(dec(v2), scale, RoundingMode.HALF_UP).doubleValue();
	}

	/** v rounded half-up to scale decimals. */
	public static double round(double v, int scale) {
		return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}
}
