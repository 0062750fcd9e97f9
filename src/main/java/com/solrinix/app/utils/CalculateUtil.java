/*
 * Exact decimal arithmetic. Texts are parsed with blank or null counting as 0, and results stay
 * BigDecimal.
 */
package com.solrinix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic with BigDecimal results (callers take intValue()/doubleValue()). */
public class CalculateUtil {

	/**
	 * div keeps 10 decimals, rounded half-up: 1 / 3 gives 0.3333333333.
	 */
	private static final int DIV_SCALE = 10;

	private static BigDecimal dec(String v) {
		return new BigDecimal(v == null || v.trim().isEmpty() ? "0" : v.trim());
	}

	public static BigDecimal sub(String v1, String v2) {
		return dec(v1).subtract(dec(v2));
	}

	public static BigDecimal mul(String v1, String v2) {
		return dec(v1).multiply(dec(v2));
	}

	public static BigDecimal div(double v1, double v2) {
		// Dividing by 0 throws ArithmeticException.
		return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP);
	}

	/** v rounded half-up to scale decimals. */
	public static BigDecimal round(double v, int scale) {
		// valueOf reads the double's shortest text, so 2.345 at scale 2 gives 2.35.
		return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP);
	}
}
