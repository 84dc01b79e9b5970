/*
 * Stand-in for the banner ad view (not the real ads library, which no registry here serves). It
 * shows a plain grey bar with the word "Ad" at the banner's size and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private String mAdUnitId;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest request) {
	}
}
