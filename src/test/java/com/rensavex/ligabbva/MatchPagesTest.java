/*
 * Drives the match pages through the schedule list: tap builds a row view, clicks it and opens
 * whatever activity the main screen then started. The first test reads the header and events of a
 * finished, a live and a not-yet-played match, then taps a match again offline. The second test
 * reaches into the static timer of TimeLineFragment to see when auto refresh is running; it sets
 * the static currentMatch and the stored preferences before building each page, and stops each
 * page so that the timer is cleared before the next case.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavex.ligabbva.activities.MatchDetailActivity;
import com.rensavex.ligabbva.activities.MatchDetailNotPlayedActivity;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.fragments.TimeLineFragment;
import com.rensavex.ligabbva.objects.MatchObj;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A tapped match opens its page, with its header and its events. */
public class MatchPagesTest extends LeagueTestBase {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Activity tap(Activity main, ListView list, int position) throws Exception {
		// The position is passed as both position and id; the click listener starts the page from
		// the main activity, which next then opens.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(main);
	}

	@Test
	public void playedAndNotPlayedMatchesOpenTheirPagesOnlineAndOffline() throws Exception {
		Activity main = launch();
		ListView list = ScheduleTest.currentRound(main);

		// Row 0 of round 3 is the finished match, so it opens MatchDetailActivity.
		Activity played = tap(main, list, 0);
		assertEquals(MatchDetailActivity.class, played.getClass());
		// The header fills from the server reply, hence the wait.
		waitFor(() -> text(played, R.id.lbl_scores_timeline).equals("2 - 2"));
		assertEquals("Final", text(played, R.id.lbl_time_timeline));
		assertEquals("Real Madrid", text(played, R.id.lbl_name_team1));
		assertEquals("Córdoba", text(played, R.id.lbl_name_team2));
		assertEquals("SANTIAGO BERNABÉU", text(played, R.id.lbl_stadium_timeline));
		ListView events = (ListView) played.findViewById(R.id.lv_events);
		waitFor(() -> events.getCount() == 5);
		// The first event is an away goal, so its text sits in the away column, the home column is
		// blank and the score shows the running 0-1.
		View goal = events.getAdapter().getView(0, null, events);
		assertEquals("18' F. Fuentes (Goal)", ScheduleTest.text(goal, R.id.lbl_event_away));
		assertEquals("", ScheduleTest.text(goal, R.id.lbl_event_home));
		assertEquals("0-1", ScheduleTest.text(goal, R.id.lbl_event_score));

		Activity live = tap(main, list, 4);
		// A live match shows its kick-off time followed by the minute, e.g. "20:30, 57'".
		waitFor(() -> text(live, R.id.lbl_time_timeline).matches("\\d\\d:\\d\\d, \\d+'"));
		assertEquals("1 - 0", text(live, R.id.lbl_scores_timeline));

		// Row 5 has not been played, so it opens MatchDetailNotPlayedActivity with "? - ?" and the
		// no-events label.
		Activity ahead = tap(main, list, 5);
		assertEquals(MatchDetailNotPlayedActivity.class, ahead.getClass());
		waitFor(() -> ahead.findViewById(R.id.lbl_events_no).getVisibility() == View.VISIBLE);
		assertEquals("? - ?", text(ahead, R.id.lbl_scores_timeline));
		assertEquals("Getafe", text(ahead, R.id.lbl_name_team2));

		goOffline();
		// Offline, the same match reads from what the online visit cached, and it is checked
		// without waiting.
		Activity cached = tap(main, list, 0);
		assertEquals("2 - 2", text(cached, R.id.lbl_scores_timeline));
		assertEquals(5, ((ListView) cached.findViewById(R.id.lv_events)).getCount());
	}

	@Test
	public void autoRefreshRunsOnlyWhileTheMatchIsLiveAndTurnedOn() throws Exception {
		Activity main = launch();
		ListView list = ScheduleTest.currentRound(main);
		// timer is a static field, which is why it is read with get(null) after each page is
		// built.
		Field timer = TimeLineFragment.class.getDeclaredField("timer");
		timer.setAccessible(true);
		GlobalValue.prefs.putIntValue("progressValue", 1);
		// Only the live match (row 4) with auto refresh on should start the timer; the live match
		// with it off and the finished match with it on should not.
		int[][] cases = { { 4, 0 }, { 0, 1 }, { 4, 1 } }; // position, auto refresh on
		for (int[] c : cases) {
			GlobalValue.prefs.putBooleanValue("autoRefresh", c[1] == 1);
			// The page takes its match from this static field, since it is built without an
			// intent.
			MatchDetailActivity.currentMatch = ScheduleTest.match(list, c[0]);
			ActivityController<MatchDetailActivity> page = Robolectric.buildActivity(MatchDetailActivity.class).setup();
			assertEquals(c[0] == 4 && c[1] == 1, timer.get(null) != null);
			// Stopping the page must clear the timer, so each case starts from null.
			page.pause().stop();
			assertTrue(timer.get(null) == null);
		}
		// The live match as listed before its kick-off: its page shows the score and a refresh
		// starts the timer.
		MatchObj live = ScheduleTest.match(list, 4);
		// The copy keeps id, clubs, stadium, time and round but puts "0" and two empty strings in
		// the other places, so the page does not treat the match as live at first.
		MatchDetailActivity.currentMatch = new MatchObj(live.getmMatchId(), live.getmHome(), live.getmAway(),
				live.getmStadium(), live.getmTime(), "0", "", "", live.getmRound());
		ActivityController<MatchDetailActivity> page = Robolectric.buildActivity(MatchDetailActivity.class).setup();
		assertTrue(timer.get(null) == null);
		waitFor(() -> text(page.get(), R.id.lbl_scores_timeline).equals("1 - 0"));
		// A manual refresh brings the live reply, and that starts the timer.
		shadowOf(page.get()).clickMenuItem(R.id.action_refresh);
		assertTrue(timer.get(null) != null);
		// Stopping clears the static timer so it does not carry into other tests.
		page.pause().stop();
	}
}
