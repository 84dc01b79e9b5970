/*
 * Covers the launcher path: the splash posts a stored registration id and opens MainActivity after
 * its delay, and the main screen shows its three tabs and asks for a registration when none is
 * stored. Looper time is advanced in steps to place the splash delay between 1400 and 1500 ms.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;

import com.google.android.gcm.GCMBaseIntentService;
import com.rensavex.ligabbva.activities.MainActivity;
import com.rensavex.ligabbva.activities.SplashActivity;
import com.rensavex.ligabbva.configs.UIConfigs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher's start and the main screen's tabs. */
public class StartTest extends LeagueTestBase {

	@Test
	public void splashPostsTheStoredIdAndOpensMainAfterItsDelay() throws Exception {
		// Stored before the splash opens, so the splash has an id to post.
		new GcmManager(app()).setRegistrationId(app(), "stored-id");
		SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		// At 1400 ms nothing has been started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// peek leaves the intent queued, unlike get.
		Intent next = shadowOf(splash).peekNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The splash also sets slide_in_left as the entry animation.
		assertEquals(R.anim.slide_in_left, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		waitFor(() -> server.devices.containsKey("stored-id"));
	}

	@Test
	public void mainShowsTheTabsAndAsksForARegistrationWhenNoneIsStored() throws Exception {
		Activity main = launch();
		ActionBar bar = ((MainActivity) main).getSupportActionBar();
		String[] labels = { UIConfigs.STRING_TAB_SCHEDULE, UIConfigs.STRING_TAB_RANK, UIConfigs.STRING_TAB_SETTINGS };
		String[] tags = { UIConfigs.TAG_SCHEDULE, UIConfigs.TAG_RANK, UIConfigs.TAG_SETTINGS };
		// The tabs come in this order: schedule, rank, settings, each with its label and tag.
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], bar.getTabAt(i).getText());
			assertEquals(tags[i], bar.getTabAt(i).getTag());
		}
		assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag(UIConfigs.TAG_SCHEDULE).isVisible());
		// Robolectric starts each test with empty preferences, so no id is stored and the main
		// screen starts the registration service.
		Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GCMBaseIntentService.ACTION_REGISTRATION, registration.getAction());
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
	}
}
