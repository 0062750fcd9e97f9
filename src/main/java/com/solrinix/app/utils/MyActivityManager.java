package com.solrinix.app.utils;

import android.app.Activity;

import java.util.LinkedList;

/** The open activities, oldest first, so a screen can close the last one or all of them. */
public class MyActivityManager {

	private static MyActivityManager instance;
	private final LinkedList<Activity> activityList = new LinkedList<>();

	public static synchronized MyActivityManager getInstance() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public void pushOneActivity(Activity activity) {
		if (activity != null && !activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	/** Removes the activity from the list and finishes it. */
	public void popOneActivity(Activity activity) {
		if (activity != null) {
			activityList.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** Forgets a closing activity without finishing it again. */
	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	public Activity getLastActivity() {
		return activityList.isEmpty() ? null : activityList.getLast();
	}

	public void finishAllActivity() {
		while (!activityList.isEmpty()) {
			Activity activity = activityList.removeLast();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
