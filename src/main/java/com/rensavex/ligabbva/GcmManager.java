package com.rensavex.ligabbva;

import android.content.Context;

import com.rensavex.ligabbva.configs.FruitySharedPreferences;

/**
 * Keeps the push registration id in the app's preferences; "" while none is stored.
 */
public class GcmManager {
	private static final String KEY_REGISTRATION_ID = "registrationId";
	private FruitySharedPreferences mPrefs;

	public GcmManager(Context context) {
		mPrefs = new FruitySharedPreferences(context);
	}

	public String getRegid() {
		return mPrefs.getStringValue(KEY_REGISTRATION_ID);
	}

	public void setRegistrationId(Context context, String regId) {
		mPrefs.putStringValue(KEY_REGISTRATION_ID, regId);
	}
}
