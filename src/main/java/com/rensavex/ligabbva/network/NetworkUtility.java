/*
 * Reports whether an active network is connected, through one shared instance.
 */
package com.rensavex.ligabbva.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {
	private static NetworkUtility instance;
	private Context mContext;

	public static NetworkUtility getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkUtility();
		}
		// Storing the application context on each call avoids keeping an activity alive through
		// the static instance; isNetworkAvailable needs a getInstance call first.
		instance.mContext = context.getApplicationContext();
		return instance;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, read as unavailable.
		return info != null && info.isConnected();
	}
}
