/*
 * Fills one row per event, putting its text in the home or away column by comparing the event's
 * club id with the match's home id, and showing the running score only on scoring events.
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
import com.rensavex.ligabbva.objects.EventObject;
import com.rensavex.ligabbva.objects.MatchObj;

import java.util.ArrayList;

/**
 * A match's events: minute, player and kind on the side of the event's club, and the score after
 * a scoring event.
 */
public class EventAdapter extends ArrayAdapter<EventObject> {
	/**
	 * The match whose home club decides each event's column.
	 */
	private MatchObj mMatch;

	public EventAdapter(Context context, ArrayList<EventObject> events, MatchObj match) {
		super(context, 0, events);
		mMatch = match;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every text view of a recycled row is rewritten below, so nothing from an earlier event
		// remains.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.row_event, parent, false);
		EventObject event = getItem(position);
		// For minute "34", player "Name" and the goal type this reads "34' Name (Goal)"; an
		// unknown type gives "34' Name ()".
		String text = event.getmMinute() + "' " + event.getmPlayer() + " (" + getEventName(event.getmType()) + ")";
		// Any club id other than the home id, not only the away id, lands in the away column.
		boolean isHome = event.getmClubId().equals(mMatch.getmHome());
		((TextView) row.findViewById(R.id.lbl_event_home)).setText(isHome ? text : "");
		((TextView) row.findViewById(R.id.lbl_event_away)).setText(isHome ? "" : text);
		((TextView) row.findViewById(R.id.lbl_event_score))
				.setText(JsonConfigs.IS_SCORE.equals(event.getmIsScore()) ? event.getmCurrentScore() : "");
		return row;
	}

	/**
	 * The constants stand on the left of equals, so a null type fails every test and yields "".
	 */
	private static String getEventName(String type) {
		if (JsonConfigs.EVENTS_TYPE_GOAL.equals(type)) {
			return "Goal";
		} else if (JsonConfigs.EVENTS_TYPE_RED_CARD.equals(type)) {
			return "Red card";
		} else if (JsonConfigs.EVENTS_TYPE_YELLOW_CARD.equals(type)) {
			return "Yellow card";
		} else if (JsonConfigs.EVENTS_TYPE_OWN_GOAL.equals(type)) {
			return "Own goal";
		} else if (JsonConfigs.EVENTS_TYPE_PENALTY.equals(type)) {
			return "Penalty";
		} else if (JsonConfigs.EVENTS_TYPE_IN.equals(type)) {
			return "In";
		} else if (JsonConfigs.EVENTS_TYPE_OUT.equals(type)) {
			return "Out";
		}
		return "";
	}
}
