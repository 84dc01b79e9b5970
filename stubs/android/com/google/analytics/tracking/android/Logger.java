/*
 * Stand-in for the analytics client's logger (not the real library); it keeps its level only.
 */
package com.google.analytics.tracking.android;

public class Logger {
	public enum LogLevel {
		INFO
	}

	public void setLogLevel(LogLevel level) {
	}
}
