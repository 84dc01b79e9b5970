/*
 * Stand-in for the ads library's banner size (not the real library).
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	private final int mHeight;

	public AdSize(int width, int height) {
		mHeight = height;
	}

	public int getHeight() {
		return mHeight;
	}
}
