package com.rensavex.ligabbva;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.rensavex.ligabbva.activities.SplashActivity;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.configs.WebServiceConfig;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import leagueapi.LeagueApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against the league API replacement of stubs/ on 127.0.0.1, with the app's
 * process-wide state as at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LeagueTestBase {
	protected static LeagueApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new LeagueApiServer(0, Paths.get("stubs/server/league-data.txt")).start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		System.setProperty(WebServiceConfig.API_URL_PROPERTY, server.apiUrl());
		GlobalValue.arrRankClubs = null;
		GlobalValue.prefs = null;
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	protected static void goOffline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the main looper, and the replies it gets from the server, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	/** Starts the activity that the given one asked for last. */
	protected static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	/** The launcher's start: the splash, then the screen it opens after its delay. */
	protected static Activity launch() throws Exception {
		SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return next(splash);
	}
}
