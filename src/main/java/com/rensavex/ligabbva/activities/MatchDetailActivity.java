/*
 * Shows one TimeLineFragment under an up button that closes the screen; the static currentMatch is
 * set by the caller before the activity starts. The tag the fragment is added under comes from
 * getTimeLineTag, which subclasses override.
 */
package com.rensavex.ligabbva.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.UIConfigs;
import com.rensavex.ligabbva.fragments.TimeLineFragment;
import com.rensavex.ligabbva.objects.MatchObj;

/**
 * The timeline of a match whose kick-off has passed. currentMatch is set before it starts.
 */
public class MatchDetailActivity extends ActionBarActivity {

	public static MatchObj currentMatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_detail);
		getSupportActionBar().setTitle(UIConfigs.STRING_TAB_TIMELINE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// After a recreation the fragment manager restores the fragment itself, so adding it only
		// on a fresh start keeps a single copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_timeline, new TimeLineFragment(), getTimeLineTag()).commit();
		}
	}

	protected String getTimeLineTag() {
		return UIConfigs.TAG_TIME_LINE_STARTED;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up button only finishes, returning to whichever screen started this one.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
