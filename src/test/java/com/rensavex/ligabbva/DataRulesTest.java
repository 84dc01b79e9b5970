/*
 * Checks the pure rules beneath the screens: the JSON parsers stop at the first bad item and
 * return nothing on failure, timestamps are formatted in the default time zone, date differences
 * keep their sign, and the API cache inserts a key once and updates it in place. Each test calls
 * the helpers directly with fixed inputs, and the time-zone test puts the default zone back when
 * it is done.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensavex.ligabbva.database.DatabaseUtility;
import com.rensavex.ligabbva.json.utils.ParserUtils;
import com.rensavex.ligabbva.objects.APIObj;
import com.rensavex.ligabbva.objects.MatchObj;
import com.rensavex.ligabbva.utilities.DateTimeUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the data layer rests on: the parsers, the date helpers and the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	/**
	 * A complete match whose status is "2" and minute "90", reused as the valid item in the parser
	 * inputs.
	 */
	private static final String MATCH = "{\"id\":\"7\",\"home\":\"154\",\"away\":\"155\",\"stadium\":\"S\",\"time\":\"0\","
			+ "\"status\":\"2\",\"homeScore\":\"1\",\"awayScore\":\"0\",\"round\":\"1\",\"minute\":\"90\"}";

	@Test
	public void parsersKeepTheItemsBeforeABadOneAndGiveNothingOnError() {
		// The second item holds only an id, so parsing stops there and only the first match is
		// kept.
		ArrayList<MatchObj> partial = ParserUtils.parserSchedule("{\"status\":\"SUCCESS\",\"data\":[" + MATCH + ",{\"id\":\"8\"}]}");
		assertEquals(1, partial.size());
		assertEquals("7", partial.get(0).getmMatchId());
		// A status other than success empties the result even when the data is valid; uppercase
		// SUCCESS above and lowercase success below both pass.
		assertTrue(ParserUtils.parserSchedule("{\"status\":\"error\",\"data\":[" + MATCH + "]}").isEmpty());
		// Input that is not JSON yields an empty list instead of an exception.
		assertTrue(ParserUtils.parserRankClubs("not json").isEmpty());
		assertTrue(ParserUtils.parserOddss("{\"status\":\"success\",\"data\":[]}").isEmpty());

		MatchObj detail = ParserUtils.parserMatchDetail("{\"status\":\"success\",\"data\":" + MATCH + "}");
		assertEquals("90", detail.getmMinute());
		assertEquals("0", detail.getmTime());
		// A detail with missing fields gives null rather than a part-filled match.
		assertNull(ParserUtils.parserMatchDetail("{\"status\":\"success\",\"data\":{\"id\":\"7\"}}"));
		assertNull(ParserUtils.parserMatchDetail("{\"status\":\"error\",\"data\":" + MATCH + "}"));
	}

	@Test
	public void timesAreShownInTheDeviceZoneAndDiffsAreSigned() {
		TimeZone zone = TimeZone.getDefault();
		// Fixing the zone keeps the expected text independent of the machine; finally restores the
		// old default so other tests see it unchanged.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
		try {
			// The string is in seconds: it is 19:30 UTC, which shows as 20:30 because Madrid is
			// UTC+1 at that time of year.
			assertEquals("2015-03-08 20:30", DateTimeUtility.convertTimeStampToDate("1425843000", "yyyy-MM-dd HH:mm"));
		} finally {
			TimeZone.setDefault(zone);
		}
		Date earlier = new Date(0);
		Date later = new Date(TimeUnit.MINUTES.toMillis(90));
		// The difference is the first date minus the second: 0 - 90 minutes gives -90.
		assertEquals(-90, DateTimeUtility.getDateDiff(earlier, later, TimeUnit.MINUTES));
		assertEquals(90, DateTimeUtility.getDateDiff(later, earlier, TimeUnit.MINUTES));
	}

	@Test
	public void cacheInsertsUpdatesAndReadsByKey() {
		DatabaseUtility cache = new DatabaseUtility();
		APIObj api = new APIObj();
		// A single quote in the key checks that such a key is stored and found exactly as given.
		api.setmApi("key'1");
		assertFalse(cache.checkExistsApi(RuntimeEnvironment.getApplication(), "key'1"));
		assertTrue(cache.insertApi(RuntimeEnvironment.getApplication(), api));
		assertTrue(cache.checkExistsApi(RuntimeEnvironment.getApplication(), "key'1"));
		// Inserting the same key again returns false instead of adding a second row.
		assertFalse(cache.insertApi(RuntimeEnvironment.getApplication(), api));
		// A key without a stored result reads as nothing.
		assertNull(DatabaseUtility.getResuftFromApi(RuntimeEnvironment.getApplication(), "key'1"));
		// Both updates succeed, and the last value is the one read back.
		assertTrue(DatabaseUtility.updateResuft_Api(RuntimeEnvironment.getApplication(), "first", "key'1"));
		assertTrue(DatabaseUtility.updateResuft_Api(RuntimeEnvironment.getApplication(), "second", "key'1"));
		assertEquals("second", DatabaseUtility.getResuftFromApi(RuntimeEnvironment.getApplication(), "key'1").getmResult());
		// Updating an unknown key returns false and does not create a row, as the read that
		// follows confirms.
		assertFalse(DatabaseUtility.updateResuft_Api(RuntimeEnvironment.getApplication(), "x", "other"));
		assertNull(DatabaseUtility.getResuftFromApi(RuntimeEnvironment.getApplication(), "other"));
	}
}
