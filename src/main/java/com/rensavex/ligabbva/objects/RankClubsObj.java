/*
 * Stores one table row as received; every figure, points and goal difference included, is kept as
 * a string that RankClubsAdapter shows unchanged.
 */
package com.rensavex.ligabbva.objects;

/**
 * A club's row in the league table.
 */
public class RankClubsObj {
	private String mId;
	private String mImage;
	private String mNameClubs;
	private String mP;
	private String mW;
	private String mD;
	private String mL;
	private String mGD;
	private String mPTS;

	/**
	 * Arguments map in order to id, image and name, then played, won, drawn, lost, goal difference
	 * and points.
	 */
	public RankClubsObj(String id, String image, String name, String played, String win, String draw,
			String lose, String gDiff, String point) {
		mId = id;
		mImage = image;
		mNameClubs = name;
		mP = played;
		mW = win;
		mD = draw;
		mL = lose;
		mGD = gDiff;
		mPTS = point;
	}

	public String getmId() {
		return mId;
	}

	public String getmNameClubs() {
		return mNameClubs;
	}

	public String getmP() {
		return mP;
	}

	public String getmW() {
		return mW;
	}

	public String getmD() {
		return mD;
	}

	public String getmL() {
		return mL;
	}

	public String getmGD() {
		return mGD;
	}

	public String getmPTS() {
		return mPTS;
	}
}
