/*
 * Receives push-messaging callbacks for registration, errors, unregistration and incoming
 * messages. On registration the id is saved through GcmManager and, when non-empty, posted to the
 * server through ModelManager. Each incoming message is logged, shown as a notification that opens
 * MainActivity, and then followed by a one-second vibration.
 */
package com.rensavex.ligabbva;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.rensavex.ligabbva.activities.MainActivity;
import com.rensavex.ligabbva.configs.ConstantKeyAds;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.utilities.StringUtility;

public class GCMIntentService extends GCMBaseIntentService
{
	private final String TAG = "GCMIntentService";

	/**
	 * The sender id given to the base class decides which sender this service registers for.
	 */
	public GCMIntentService()
	{
		// GCM sender id
		super(ConstantKeyAds.SENDER_ID);
	}

	@Override
	protected void onError(Context context, String response)
	{
		Log.e(TAG, "onError: " + response);
	}

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		Log.e(TAG, "onMessage: " + intent);
		sendNotification(context, intent);
		
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(1000);
	}

	@Override
	protected void onRegistered(Context context, String response)
	{
		Log.e(TAG, "onRegistered: " + response);
		GcmManager manager = new GcmManager(context);
		// The id is saved before the emptiness check, so an empty response is stored too; only the
		// upload is skipped for it.
		manager.setRegistrationId(context, response);
		
		if(!StringUtility.isEmpty(response))
		{
			ModelManager.postRegistratrionId(GCMIntentService.this, response);
		}
	}

	@Override
	protected void onUnregistered(Context context, String response)
	{
		Log.e(TAG, "onUnregistered: " + " " + response);
	}

	/**
	 * With one fixed id, each new message replaces the previous notification instead of stacking
	 * another.
	 */
	private final int NOTIFICATION_ID = 1;

	private void sendNotification(Context context, Intent intent)
	{
		// The "message" extra fills both the collapsed text line and the expanded big-text view.
		String strNotification = intent.getStringExtra("message");

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent myIntent = new Intent(context, MainActivity.class);
		// This flag lets MainActivity tell that it was opened from a notification.
		myIntent.putExtra("pushNotification", true);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, myIntent, 0);

		// Auto-cancel dismisses the notification once the user taps it.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.logo_liga_bbva).setContentTitle(context.getString(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText(strNotification)).setContentText(strNotification).setAutoCancel(true);
		mBuilder.setContentIntent(contentIntent);

		Notification notification = mBuilder.build();
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}
}
