/*
 * Stand-in for the analytics client (not the real library, which no registry here serves). It
 * keeps its settings and sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Logger mLogger = new Logger();
	private boolean mAppOptOut;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}

	public void setDryRun(boolean dryRun) {
	}

	public Logger getLogger() {
		return mLogger;
	}

	public void setAppOptOut(boolean optOut) {
		mAppOptOut = optOut;
	}

	public boolean getAppOptOut() {
		return mAppOptOut;
	}
}
