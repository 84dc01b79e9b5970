/*
 * Wraps one private preferences file with typed getters and putters; every put opens its own
 * editor.
 */
package com.rensavex.ligabbva.configs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the preferences named GlobalValue.FRUITY_DROID_PREFERENCES. A
 * missing value reads false, 0 and "".
 */
public class FruitySharedPreferences {
	private SharedPreferences mPrefs;

	public FruitySharedPreferences(Context context) {
		mPrefs = context.getSharedPreferences(GlobalValue.FRUITY_DROID_PREFERENCES, Context.MODE_PRIVATE);
	}

	public boolean getBooleanValue(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public void putBooleanValue(String key, boolean value) {
		// commit writes to storage before returning, so a put is saved by the time the call ends.
		mPrefs.edit().putBoolean(key, value).commit();
	}

	public int getIntValue(String key) {
		return mPrefs.getInt(key, 0);
	}

	public void putIntValue(String key, int value) {
		mPrefs.edit().putInt(key, value).commit();
	}

	public String getStringValue(String key) {
		// Because a missing string reads "", callers test for emptiness rather than null, as
		// MainActivity does with the registration id.
		return mPrefs.getString(key, "");
	}

	public void putStringValue(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}
}
