/*
 * Checks that storing the tracking preference switches the analytics opt-out on, and that removing
 * it switches the opt-out off again.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tracking preference sets the analytics opt-out. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void trackingPreferenceSetsAndClearsTheOptOut() {
		// Reading the tracker first confirms the application set analytics up before the
		// preference is changed.
		assertNotNull(MyGoogleAnalyticApplycation.getGaTracker());
		System.gc();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The opt-out is checked straight after commit, without running the looper, so it must
		// follow the change at once.
		prefs.edit().putBoolean("trackingPreference", true).commit();
		assertTrue(GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getAppOptOut());
		// Removing the key, not storing false, is what clears the opt-out here.
		prefs.edit().remove("trackingPreference").commit();
		assertFalse(GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getAppOptOut());
	}
}
