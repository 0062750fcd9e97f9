package com.solrinix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the screens show and send them: "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss". */
public class DateUtil {

	private static SimpleDateFormat day() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	}

	private static SimpleDateFormat dotDay() {
		return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
	}

	private static SimpleDateFormat time() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	}

	public static int getCurYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int getCurMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/** Today, "yyyy-MM-dd". */
	public static String getCurrentDate() {
		return Mutils.getDate();
	}

	/** Now, "yyyy-MM-dd HH:mm:ss". */
	public static String getTimeByCalendar() {
		return Mutils.getToday();
	}

	public static String getDate(Date date) {
		return day().format(date);
	}

	/** The date moved by the given days and months, "yyyy-MM-dd". */
	public static String getDate(Date date, int days, int months) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return day().format(c.getTime());
	}

	/** Whole days from the first "yyyy-MM-dd" date to the second; 0 if either can't be read. */
	public static long differentDay(String startDate, String stopDate) {
		try {
			long ms = day().parse(stopDate).getTime() - day().parse(startDate).getTime();
			return Math.round(ms / 86400000.0);
		} catch (ParseException e) {
			return 0;
		}
	}

	/** Seconds from the first "yyyy-MM-dd HH:mm:ss" time to the second; 0 if either can't be read. */
	public static int differentDaySecond(String startTime, String stopTime) {
		try {
			return (int) ((time().parse(stopTime).getTime() - time().parse(startTime).getTime()) / 1000);
		} catch (ParseException e) {
			return 0;
		}
	}

	/** Intervals as "yyyy.MM.dd-yyyy.MM.dd" (dots inside a date, one '-' between the two). */
	public static String getIntervalToday() {
		String today = dotDay().format(new Date());
		return today + "-" + today;
	}

	public static String getIntervalYesterday() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		String yesterday = dotDay().format(c.getTime());
		return yesterday + "-" + yesterday;
	}

	public static String getIntervalMonth() {
		Calendar c = Calendar.getInstance();
		String today = dotDay().format(c.getTime());
		c.set(Calendar.DAY_OF_MONTH, 1);
		return dotDay().format(c.getTime()) + "-" + today;
	}

	public static String getIntervalYear() {
		Calendar c = Calendar.getInstance();
		String today = dotDay().format(c.getTime());
		c.set(Calendar.DAY_OF_YEAR, 1);
		return dotDay().format(c.getTime()) + "-" + today;
	}
}
