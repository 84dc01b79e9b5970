package com.rensavex.ligabbva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.rensavex.ligabbva.activities.ClubDetailActivity;
import com.rensavex.ligabbva.activities.MainActivity;
import com.rensavex.ligabbva.objects.RankClubsObj;

import org.junit.Test;

/** The table tab and a club's page. */
public class TableTest extends LeagueTestBase {

	@Test
	public void tableOpensAClubPageWithItsStatsAndText() throws Exception {
		MainActivity main = (MainActivity) launch();
		main.getSupportActionBar().setSelectedNavigationItem(1);
		waitFor(() -> main.findViewById(R.id.lv_rank_clubs) != null
				&& ((ListView) main.findViewById(R.id.lv_rank_clubs)).getCount() == 20);
		ListView table = (ListView) main.findViewById(R.id.lv_rank_clubs);
		int position = 0;
		while (!((RankClubsObj) table.getItemAtPosition(position)).getmId().equals("154")) {
			position++;
		}
		RankClubsObj club = (RankClubsObj) table.getItemAtPosition(position);
		View row = table.getAdapter().getView(position, null, table);
		assertEquals(String.valueOf(position + 1), ScheduleTest.text(row, R.id.lbl_rank_position));
		assertEquals("Real Madrid", ScheduleTest.text(row, R.id.lbl_rank_name));
		assertEquals(club.getmPTS(), ScheduleTest.text(row, R.id.lbl_rank_point));
		table.performItemClick(row, position, position);

		Activity detail = next(main);
		assertEquals(ClubDetailActivity.class, detail.getClass());
		assertEquals("Real Madrid", ((ClubDetailActivity) detail).getSupportActionBar().getTitle());
		assertEquals("3", MatchPagesTest.text(detail, R.id.lbl_value_played));
		assertEquals(club.getmW(), MatchPagesTest.text(detail, R.id.lbl_value_win));
		assertEquals(club.getmGD(), MatchPagesTest.text(detail, R.id.lbl_value_goal_difference));
		assertEquals(club.getmPTS(), MatchPagesTest.text(detail, R.id.lbl_value_point));
		assertTrue(MatchPagesTest.text(detail, R.id.lbl_club_info).contains("Stadium: Santiago Bernabéu\n"));
		assertTrue(((LinearLayout) detail.findViewById(R.id.ll_admob)).getChildAt(0) instanceof AdView);

		detail.findViewById(R.id.btn_view_club_detail).performClick();
		assertEquals("http://www.lfp.es/liga-bbva/real-madrid",
				shadowOf(detail).getNextStartedActivity().getDataString());
		shadowOf(detail).clickMenuItem(android.R.id.home);
		assertTrue(detail.isFinishing());
	}
}
