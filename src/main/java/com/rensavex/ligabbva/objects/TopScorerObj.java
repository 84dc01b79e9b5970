package com.rensavex.ligabbva.objects;

/**
 * A player of the top scorers' list with his goals and club.
 */
public class TopScorerObj {
	private String mId;
	private String mPlayer;
	private String mGoal;
	private String mClub;

	public TopScorerObj(String id, String player, String goal, String club) {
		mId = id;
		mPlayer = player;
		mGoal = goal;
		mClub = club;
	}
}
