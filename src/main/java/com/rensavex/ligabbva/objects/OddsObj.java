package com.rensavex.ligabbva.objects;

/**
 * One bookmaker's odds for a match: home win, draw, away win, and its page.
 */
public class OddsObj {
	private String mName;
	private String mUrl;
	private String mHome;
	private String mDraw;
	private String mAway;

	public OddsObj(String name, String url, String home, String draw, String away) {
		mName = name;
		mUrl = url;
		mHome = home;
		mDraw = draw;
		mAway = away;
	}
}
