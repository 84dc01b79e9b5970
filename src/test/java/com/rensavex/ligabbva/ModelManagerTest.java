package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.database.DatabaseUtility;
import com.rensavex.ligabbva.json.utils.ParserUtils;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.modelmanager.ModelManagerListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The league API calls hand their replies to their listeners and cache them under their keys. */
public class ModelManagerTest extends LeagueTestBase {

	/** Collects the replies (null for onError) in the order they land. */
	static class Replies implements ModelManagerListener {
		final List<String> replies = new ArrayList<String>();

		@Override
		public void onSuccess(Object obj) {
			replies.add((String) obj);
		}

		@Override
		public void onError() {
			replies.add(null);
		}
	}

	private static String cached(String key) {
		return DatabaseUtility.getResuftFromApi(app(), WebServiceConfig.getApiUrl() + key).getmResult();
	}

	@Test
	public void callsReachTheirListenersAndAreCachedUnderTheirKeys() {
		final Replies replies = new Replies();
		ModelManager.getClubs(app(), false, replies);
		ModelManager.getTopScorer(app(), false, replies);
		ModelManager.getMatchesByClubAndRound(app(), "154", "2", false, replies);
		ModelManager.getMatchesByClubAndRound(app(), "15", "42", false, replies);
		ModelManager.getMatchesByClub(app(), "154", false, replies);
		ModelManager.getMatchesByRound(app(), "0", false, replies);
		ModelManager.getMatchById(app(), "25", false, replies);
		ModelManager.getEventsByMatch(app(), "25", false, replies);
		ModelManager.getLineUpsByMatch(app(), "25", false, replies);
		ModelManager.getOddsByMatch(app(), "26", false, replies);
		waitFor(() -> replies.replies.size() == 10);

		assertEquals(20, ParserUtils.parserRankClubs(cached("showClubList")).size());
		assertEquals(replies.replies.get(0), cached("showClubList"));
		assertTrue(ParserUtils.parserTopScorer(cached("showTopScores")).size() > 0);
		assertEquals(4, ParserUtils.parserSchedule(cached("showMatchListByClub154")).size());
		// Round "0" is the current round: the first with a match not yet finished.
		assertEquals("3", ParserUtils.parserSchedule(cached("showMatchListByRound0")).get(0).getmRound());
		// Each reply is stored under its own request's ids, though later calls changed them.
		// and ids that join to the same digits keep rows of their own.
		assertEquals("2", ParserUtils.parserSchedule(cached("showMatchListByClubAndRound154_2")).get(0).getmRound());
		assertEquals(0, ParserUtils.parserSchedule(cached("showMatchListByClubAndRound15_42")).size());
		assertEquals("1", ParserUtils.parserMatchDetail(cached("showMatchDetail25")).getmMatchStatus());
		assertEquals(2, ParserUtils.parserEvents(cached("showEvents25")).size());
		assertEquals(6, ParserUtils.parserLineUps(cached("showLineup25")).size());
		assertEquals(2, ParserUtils.parserOddss(cached("getOdds26")).size());
	}

	@Test
	public void unreachableServerCallsOnErrorAndKeepsNoResult() {
		System.setProperty(WebServiceConfig.API_URL_PROPERTY, "http://127.0.0.1:1/league-spa/league/index.php/api/");
		final Replies replies = new Replies();
		ModelManager.getMatchesByRound(app(), "3", false, replies);
		waitFor(() -> replies.replies.size() == 1);
		assertNull(replies.replies.get(0));
		assertNull(DatabaseUtility.getResuftFromApi(app(), WebServiceConfig.getApiUrl() + "showMatchListByRound3"));
	}
}
