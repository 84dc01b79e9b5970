/*
 * Builds the name and value pairs that AsyncHttpGet turns into a query string, one builder per
 * request kind, all through the private params helper.
 */
package com.rensavex.ligabbva.network;

import android.content.Context;

import com.rensavex.ligabbva.GcmManager;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The query parameters of each league API call.
 */
public class ParameterFactory {

	/**
	 * Arguments alternate name and value; an odd count reads past the end and throws.
	 */
	private static ArrayList<NameValuePair> params(String... namesAndValues) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			// Pairs keep argument order, so clubId comes before roundId in the query.
			params.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
		}
		return params;
	}

	public static ArrayList<NameValuePair> createClubIdParams(Context context, String clubId) {
		return params("clubId", clubId);
	}

	public static ArrayList<NameValuePair> createRoundIdParams(Context context, String roundId) {
		return params("roundId", roundId);
	}

	public static ArrayList<NameValuePair> createClubandRoundIdParams(Context context, String clubId, String roundId) {
		return params("clubId", clubId, "roundId", roundId);
	}

	public static ArrayList<NameValuePair> createMatchIdParams(Context context, String matchId) {
		return params("matchId", matchId);
	}

	public static ArrayList<NameValuePair> createOddsParams(Context context, String matchId) {
		// The same single matchId pair as createMatchIdParams.
		return params("matchId", matchId);
	}

	public static ArrayList<NameValuePair> createGCMIdParams(Context context, String registrationId) {
		return params("gcmId", registrationId);
	}

	/**
	 * The device is named by its stored push registration id.
	 */
	public static ArrayList<NameValuePair> createNotificationParams(Context context, String getNotification,
			String clubsId) {
		// With no id stored the gcmId value is the empty string, sent as "gcmId=" together with
		// the other two pairs.
		return params("gcmId", new GcmManager(context).getRegid(), "status", getNotification, "clubs", clubsId);
	}
}
