/*
 * Stand-in for the analytics client's dispatcher (not the real library); it dispatches nothing.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {
	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
	}
}
