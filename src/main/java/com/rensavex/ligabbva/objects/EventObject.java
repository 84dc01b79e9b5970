package com.rensavex.ligabbva.objects;

/**
 * One event of a match: its minute, player, club, kind (JsonConfigs.EVENTS_TYPE_*), whether it
 * scored (JsonConfigs.IS_SCORE) and the score after it.
 */
public class EventObject {
	private String mId;
	private String mMatchId;
	private String mPlayer;
	private String mClubId;
	private String mMinute;
	private String mIsScore;
	private String mType;
	private String mCurrentScore;

	public EventObject(String id, String matchId, String player, String clubId, String minute, String isScore,
			String type, String currentScore) {
		mId = id;
		mMatchId = matchId;
		mPlayer = player;
		mClubId = clubId;
		mMinute = minute;
		mIsScore = isScore;
		mType = type;
		mCurrentScore = currentScore;
	}

	public String getmPlayer() {
		return mPlayer;
	}

	public String getmClubId() {
		return mClubId;
	}

	public String getmMinute() {
		return mMinute;
	}

	public String getmIsScore() {
		return mIsScore;
	}

	public String getmType() {
		return mType;
	}

	public String getmCurrentScore() {
		return mCurrentScore;
	}
}
