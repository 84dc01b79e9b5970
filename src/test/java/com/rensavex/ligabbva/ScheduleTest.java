/*
 * Checks the schedule screen against the stub league data: the current round on launch, one club,
 * one club in one round, and the same again offline from the cache. The static helpers read
 * matches and row texts from the list, and currentRound waits for the opening load; MatchPagesTest
 * and SettingsTest reuse them. Spinner positions map to rounds here, with position n showing round
 * n, while with a club selected position 0 lists all of that club's matches. Each change is
 * awaited, since lists fill from server replies or cached rows.
 */
package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.objects.MatchObj;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import leagueapi.LeagueApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The schedule by round, by club and by both, online and offline. */
public class ScheduleTest extends LeagueTestBase {

	static MatchObj match(ListView list, int position) {
		return (MatchObj) list.getItemAtPosition(position);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * True for a list of exactly count matches whose first is in the given round, e.g. 10 matches
	 * of round "3".
	 */
	static boolean listed(ListView list, int count, String round) {
		return list.getCount() == count && match(list, 0).getmRound().equals(round);
	}

	/** The launcher's start up to the schedule of the current round. */
	static ListView currentRound(Activity main) {
		ListView list = (ListView) main.findViewById(R.id.lv_matchs);
		Spinner rounds = (Spinner) main.findViewById(R.id.spin_duration);
		waitFor(() -> rounds.getSelectedItemPosition() == 3 && listed(list, 10, "3"));
		return list;
	}

	static int indexOf(Adapter adapter, String item) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).equals(item)) {
				return i;
			}
		}
		// Throwing with the missing item as its message makes an absent club name fail the test by
		// name.
		throw new AssertionError(item);
	}

	@Test
	public void aClubWithoutAFixedNameListsItsOwnMatches() throws Exception {
		// A copy of the stub data with a club and a round 4 match added, where club 999 plays at
		// home as the waits below show.
		List<String> data = new ArrayList<String>(Files.readAllLines(Paths.get("stubs/server/league-data.txt")));
		data.add("club|999|Extremadura|logo_999.png");
		data.add("match|99|4|999|141|Francisco de la Hera|10500|0|0|0");
		Path file = Files.createTempFile("league-data", ".txt");
		Files.write(file, data);
		// Port 0 lets the server pick any free port.
		LeagueApiServer other = new LeagueApiServer(0, file).start();
		try {
			// The base class pointed the app at the shared server, so this must be changed before
			// launch.
			System.setProperty(WebServiceConfig.API_URL_PROPERTY, other.apiUrl());
			Activity main = launch();
			ListView list = currentRound(main);
			Spinner clubs = (Spinner) main.findViewById(R.id.spin_teams);
			((Spinner) main.findViewById(R.id.spin_duration)).setSelection(4);
			waitFor(() -> listed(list, 11, "4"));
			clubs.setSelection(indexOf(clubs.getAdapter(), "Extremadura"));
			waitFor(() -> list.getCount() == 1 && match(list, 0).getmHome().equals("999"));
		} finally {
			other.stop();
			Files.delete(file);
		}
	}

	@Test
	public void listsTheCurrentRoundThenAClubThenAClubInARoundAndOfflineFromTheCache() throws Exception {
		Activity main = launch();
		ListView list = currentRound(main);
		// Rows 0, 4 and 5 cover the finished, live and not-yet-played matches of round 3.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Real Madrid", text(first, R.id.lbl_home_name));
		assertEquals("Córdoba", text(first, R.id.lbl_away_name));
		assertEquals("2 - 2", text(first, R.id.lbl_match_score));
		assertEquals("Final", text(first, R.id.lbl_match_status));
		assertEquals("Live", text(list.getAdapter().getView(4, null, list), R.id.lbl_match_status));
		assertEquals("? - ?", text(list.getAdapter().getView(5, null, list), R.id.lbl_match_score));

		Spinner clubs = (Spinner) main.findViewById(R.id.spin_teams);
		Spinner rounds = (Spinner) main.findViewById(R.id.spin_duration);
		// With round 3 still selected, Real Madrid (id 154) has a single match, at home.
		clubs.setSelection(indexOf(clubs.getAdapter(), "Real Madrid"));
		waitFor(() -> listed(list, 1, "3") && match(list, 0).getmHome().equals("154"));
		// Position 0 lists all four of the club's matches.
		rounds.setSelection(0);
		waitFor(() -> list.getCount() == 4 && match(list, 1).getmAway().equals("154"));
		rounds.setSelection(2);
		waitFor(() -> listed(list, 1, "2"));

		goOffline();
		// A refresh replaces the adapter, so the wait below compares against the old instance.
		Adapter online = list.getAdapter();
		shadowOf(main).clickMenuItem(R.id.action_refresh);
		// Offline, the refresh rebuilds the list from the cached club-and-round reply.
		waitFor(() -> list.getAdapter() != online);
		assertEquals("2", match(list, 0).getmRound());
		assertEquals("154", match(list, 0).getmAway());
		rounds.setSelection(0);
		waitFor(() -> list.getCount() == 4);
		// The club's round 5 was never fetched online, so with nothing cached the screen shows a
		// toast instead.
		rounds.setSelection(5);
		waitFor(() -> "Have no data offline".equals(ShadowToast.getTextOfLatestToast()));
	}
}
