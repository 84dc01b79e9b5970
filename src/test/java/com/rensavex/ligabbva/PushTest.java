/*
 * Feeds GCMIntentService registration and message intents through a Robolectric service controller
 * and checks what follows: the stored registration id, the ids posted to the test server, and the
 * notification and vibration a message triggers. Each intent goes through startCommand with a new
 * start id, and every effect is awaited because posting to the server and showing the notification
 * finish on the looper.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.google.android.gcm.GCMBaseIntentService;
import com.rensavex.ligabbva.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Push registrations and messages reach GCMIntentService. */
public class PushTest extends LeagueTestBase {

	@Test
	public void registrationsAreStoredAndPostedAndMessagesNotify() {
		// Only create is run; each intent then arrives through startCommand.
		ServiceController<GCMIntentService> service = Robolectric.buildService(GCMIntentService.class).create();
		Intent empty = new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("registration_id", "");
		// An empty registration id is stored as "" but, as checked below, never posted to the
		// server.
		service.withIntent(empty).startCommand(0, 1);
		waitFor(() -> new GcmManager(app()).getRegid().equals(""));
		Intent registration = new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("registration_id", "device-7");
		service.withIntent(registration).startCommand(0, 2);
		// server.devices holds the ids the app has posted, keyed by id.
		waitFor(() -> server.devices.containsKey("device-7"));
		assertEquals("device-7", new GcmManager(app()).getRegid());
		assertFalse(server.devices.containsKey(""));

		Intent message = new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("message", "Goal in Mestalla");
		service.withIntent(message).startCommand(0, 3);
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification must come from the message.
		waitFor(() -> shadowOf(notifications).size() == 1);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Goal in Mestalla", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification opens MainActivity with the pushNotification flag set to true.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		assertTrue(opens.getBooleanExtra("pushNotification", false));
		// The message also vibrates the device for 1000 ms.
		waitFor(() -> shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() == 1000);
	}
}
