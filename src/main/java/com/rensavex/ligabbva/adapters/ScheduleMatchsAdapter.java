/*
 * Fills one schedule row per match: both club cells show the raw id and are then given a short
 * name when RankClubsAdapter knows it, and the score stays hidden until the match's status marks
 * it finished or live.
 */
package com.rensavex.ligabbva.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.JsonConfigs;
import com.rensavex.ligabbva.configs.UIConfigs;
import com.rensavex.ligabbva.objects.MatchObj;

import java.util.ArrayList;

/**
 * The schedule: a row a match with both clubs, its date and time, and the score with "Final" or
 * "Live" once it has started.
 */
public class ScheduleMatchsAdapter extends ArrayAdapter<MatchObj> {

	public ScheduleMatchsAdapter(Context context, ArrayList<MatchObj> matches) {
		super(context, 0, matches);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.row_schedule_match, parent, false);
		MatchObj match = getItem(position);
		TextView home = (TextView) row.findViewById(R.id.lbl_home_name);
		home.setText(match.getmHome());
		RankClubsAdapter.setClubsName(match.getmHome(), home);
		TextView away = (TextView) row.findViewById(R.id.lbl_away_name);
		away.setText(match.getmAway());
		RankClubsAdapter.setClubsName(match.getmAway(), away);
		((TextView) row.findViewById(R.id.lbl_match_date)).setText(match.getmTime());

		// A status other than finished or active leaves status empty and the score as "? - ?".
		String status = "";
		String score = "? - ?";
		if (JsonConfigs.MATCH_STATUS_FINISHED.equals(match.getmMatchStatus())) {
			status = UIConfigs.STRING_MATCH_FINAL;
		} else if (JsonConfigs.MATCH_STATUS_ACTIVE.equals(match.getmMatchStatus())) {
			status = UIConfigs.STRING_MATCH_LIVE;
		}
		// The empty status string is the test for a match that has not started; a finished match
		// with scores "2" and "1" shows "2 - 1" with the final label.
		if (status.length() > 0) {
			score = match.getmHomeScore() + " - " + match.getmAwayScore();
		}
		((TextView) row.findViewById(R.id.lbl_match_score)).setText(score);
		((TextView) row.findViewById(R.id.lbl_match_status)).setText(status);
		return row;
	}
}
