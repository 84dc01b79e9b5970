package com.rensavex.ligabbva.objects;

/**
 * A player of a club's line-up for a match.
 */
public class LineUpObj {
	private String mId;
	private String mMatchId;
	private String mClubId;
	private String mName;
	private String mNumber;
	private String mPosition;

	public LineUpObj(String id, String matchId, String clubId, String name, String number, String position) {
		mId = id;
		mMatchId = matchId;
		mClubId = clubId;
		mName = name;
		mNumber = number;
		mPosition = position;
	}
}
