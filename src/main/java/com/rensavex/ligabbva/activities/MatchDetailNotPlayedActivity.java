package com.rensavex.ligabbva.activities;

import com.rensavex.ligabbva.configs.UIConfigs;

/**
 * The timeline of a match that has not kicked off yet.
 */
public class MatchDetailNotPlayedActivity extends MatchDetailActivity {

	@Override
	protected String getTimeLineTag() {
		return UIConfigs.TAG_TIME_LINE_NOT_STARTED;
	}
}
