/*
 * Shows the league table one club per row, numbering rows by their place in the list rather than
 * from the data, so the list must already be in table order. Each name cell first gets the name
 * from the data and is then overwritten by setClubsName when the id appears in a fixed table of 20
 * ids and short names; ScheduleMatchsAdapter uses the same lookup for its club names.
 */
package com.rensavex.ligabbva.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.UIConfigs;
import com.rensavex.ligabbva.objects.RankClubsObj;

import java.util.ArrayList;

/**
 * The league table: a row a club with its position, short name, played, won, drawn, lost, goal
 * difference and points.
 */
public class RankClubsAdapter extends ArrayAdapter<RankClubsObj> {

	/**
	 * Pairs of club id and display name; the lookup scans them in order and stops at the first id
	 * that matches.
	 */
	private static final String[][] CLUB_NAMES = {
			{ UIConfigs.ID_TEAM_REAL_MADRID, UIConfigs.NAME_TEAM_REAL_MADRID },
			{ UIConfigs.ID_TEAM_BARCELONA, UIConfigs.NAME_TEAM_BARCELONA },
			{ UIConfigs.ID_TEAM_VALENCIA, UIConfigs.NAME_TEAM_VALENCIA },
			{ UIConfigs.ID_TEAM_ATLETICO_MADRID, UIConfigs.NAME_TEAM_ATLETICO_MADRID },
			{ UIConfigs.ID_TEAM_REAL_SOCIEDAD, UIConfigs.NAME_TEAM_REAL_SOCIEDAD },
			{ UIConfigs.ID_TEAM_ATHLETIC, UIConfigs.NAME_TEAM_ATHLETIC },
			{ UIConfigs.ID_TEAM_LEVANTE, UIConfigs.NAME_TEAM_LEVANTE },
			{ UIConfigs.ID_TEAM_VILLARREAL, UIConfigs.NAME_TEAM_VILLARREAL },
			{ UIConfigs.ID_TEAM_MALAGA, UIConfigs.NAME_TEAM_MALAGA },
			{ UIConfigs.ID_TEAM_ELCHE, UIConfigs.NAME_TEAM_ELCHE },
			{ UIConfigs.ID_TEAM_SEVILLA, UIConfigs.NAME_TEAM_SEVILLA },
			{ UIConfigs.ID_TEAM_ESPANYOL, UIConfigs.NAME_TEAM_ESPANYOL },
			{ UIConfigs.ID_TEAM_GETAFE, UIConfigs.NAME_TEAM_GETAFE },
			{ UIConfigs.ID_TEAM_GRANADA, UIConfigs.NAME_TEAM_GRANADA },
			{ UIConfigs.ID_TEAM_CELTA, UIConfigs.NAME_TEAM_CELTA },
			{ UIConfigs.ID_TEAM_DEPORTIVO, UIConfigs.NAME_TEAM_DEPORTIVO },
			{ UIConfigs.ID_TEAM_RAYO_VALLECANO, UIConfigs.NAME_TEAM_RAYO_VALLECANO },
			{ UIConfigs.ID_TEAM_CORDOBA, UIConfigs.NAME_TEAM_CORDOBA },
			{ UIConfigs.ID_TEAM_EIBAR, UIConfigs.NAME_TEAM_EIBAR },
			{ UIConfigs.ID_TEAM_UD_ALMERIA, UIConfigs.NAME_TEAM_UD_ALMERIA } };

	public RankClubsAdapter(Context context, ArrayList<RankClubsObj> clubs) {
		super(context, 0, clubs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.row_rank_club, parent, false);
		RankClubsObj club = getItem(position);
		((TextView) row.findViewById(R.id.lbl_rank_position)).setText(String.valueOf(position + 1));
		TextView name = (TextView) row.findViewById(R.id.lbl_rank_name);
		// Set first as the fallback, because setClubsName leaves the text untouched for an id it
		// does not know.
		name.setText(club.getmNameClubs());
		setClubsName(club.getmId(), name);
		((TextView) row.findViewById(R.id.lbl_rank_played)).setText(club.getmP());
		((TextView) row.findViewById(R.id.lbl_rank_win)).setText(club.getmW());
		((TextView) row.findViewById(R.id.lbl_rank_draw)).setText(club.getmD());
		((TextView) row.findViewById(R.id.lbl_rank_lose)).setText(club.getmL());
		((TextView) row.findViewById(R.id.lbl_rank_gd)).setText(club.getmGD());
		((TextView) row.findViewById(R.id.lbl_rank_point)).setText(club.getmPTS());
		return row;
	}

	/**
	 * Writes the short name of a known club id; an unknown id leaves the text as it is.
	 */
	public static void setClubsName(String clubId, TextView lblName) {
		// A linear scan over the 20 entries; if an id were repeated, only its first pair would be
		// used.
		for (String[] club : CLUB_NAMES) {
			if (club[0].equals(clubId)) {
				lblName.setText(club[1]);
				return;
			}
		}
	}
}
