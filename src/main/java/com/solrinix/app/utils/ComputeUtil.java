package com.solrinix.app.utils;

import java.math.BigDecimal;

/** Sums and products of amounts given as text, exact in decimal, as double. */
public class ComputeUtil {

	private static BigDecimal dec(String v) {
		return new BigDecimal(v == null || v.trim().isEmpty() ? "0" : v.trim());
	}

	public static double add(String v1, String v2) {
		return dec(v1).add(dec(v2)).doubleValue();
	}

	public static double mul(String v1, String v2) {
		return dec(v1).multiply(dec(v2)).doubleValue();
	}
}
