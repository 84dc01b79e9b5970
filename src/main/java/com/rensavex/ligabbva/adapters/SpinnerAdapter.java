/*
 * Uses the platform's simple spinner layouts for both the closed spinner and its drop-down, and
 * bolds the row whose index equals the given current round.
 */
package com.rensavex.ligabbva.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The schedule's spinners; the item at currentRound (-1 for none) is shown in bold.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
	/**
	 * An index into the items, not a round number; -1 matches no position, so nothing is bold.
	 */
	private int mCurrentRound;

	public SpinnerAdapter(Context context, ArrayList<String> items, int currentRound) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mCurrentRound = currentRound;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return markCurrent(position, super.getView(position, convertView, parent));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return markCurrent(position, super.getDropDownView(position, convertView, parent));
	}

	private View markCurrent(int position, View view) {
		((TextView) view).setTypeface(null, position == mCurrentRound ? Typeface.BOLD : Typeface.NORMAL);
		return view;
	}
}
