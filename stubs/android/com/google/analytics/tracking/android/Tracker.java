/*
 * Stand-in for the analytics client's tracker (not the real library); it sends nothing.
 */
package com.google.analytics.tracking.android;

public class Tracker {
}
