/*
 * Holds one match as text; the nine-argument constructor serves schedule rows and leaves the
 * minute null, while the eight-argument one takes the minute and leaves the id and the round null.
 */
package com.rensavex.ligabbva.objects;

/**
 * A match from the schedule (with its id and round) or from the match detail (with the live
 * minute instead).
 */
public class MatchObj {
	private String mMatchId;
	private String mMinute;
	private String mHome;
	private String mAway;
	private String mStadium;
	private String mTime;
	private String mMatchStatus;
	private String mHomeScore;
	private String mAwayScore;
	private String mRound;

	public MatchObj(String matchId, String home, String away, String stadium, String time, String status,
			String homeScore, String awayScore, String round) {
		// Delegating with a null minute sets the shared fields in one place, and then only the id
		// and the round are added.
		this(null, home, away, stadium, time, status, homeScore, awayScore);
		mMatchId = matchId;
		mRound = round;
	}

	public MatchObj(String minute, String home, String away, String stadium, String time, String status,
			String homeScore, String awayScore) {
		mMinute = minute;
		mHome = home;
		mAway = away;
		mStadium = stadium;
		mTime = time;
		mMatchStatus = status;
		mHomeScore = homeScore;
		// Scores stay text; ScheduleMatchsAdapter joins them as received, for example "2 - 1".
		mAwayScore = awayScore;
	}

	public String getmMatchId() {
		return mMatchId;
	}

	public String getmMinute() {
		return mMinute;
	}

	public String getmHome() {
		return mHome;
	}

	public String getmAway() {
		return mAway;
	}

	public String getmStadium() {
		return mStadium;
	}

	public String getmTime() {
		return mTime;
	}

	public String getmMatchStatus() {
		return mMatchStatus;
	}

	public String getmHomeScore() {
		return mHomeScore;
	}

	public String getmAwayScore() {
		return mAwayScore;
	}

	public String getmRound() {
		return mRound;
	}
}
