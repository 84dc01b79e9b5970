/*
 * Gathers the string constants for JSON parsing: the status and data envelope, field names for
 * matches, match details, lineups, news, news details, odds, standings, top scorers, stadiums and
 * timeline events, and the coded values that status, event type and score fields carry. Several
 * groups share one literal, such as "id", "home" or "status", so a key only has meaning in the
 * object it is read from. Every coded value is a string, so comparisons must use string equality
 * rather than numbers.
 */
package com.rensavex.ligabbva.configs;

public class JsonConfigs {
	//keys common
	public static final String JSON_STATUS_SUCCESS = "success";
	/**
	 * These are the two expected values of the field named by KEY_JSON_STATUS, and they are
	 * compared as text.
	 */
	public static final String JSON_STATUS_ERROR = "error";
	
	public static final String KEY_JSON_STATUS = "status";
	public static final String KEY_JSON_DATA = "data";

	// folder
	public static final String FOLDER_CLUBS_INFO = "clubsInfo/";

	// key match
	public static final String KEY_MATCH_ID = "id";
	public static final String KEY_MATCH_TIME = "time";
	public static final String KEY_MATCH_HOME = "home";
	public static final String KEY_MATCH_AWAY = "away";
	public static final String KEY_MATCH_ROUND = "round";
	public static final String KEY_MATCH_HOME_SCORE = "homeScore";
	public static final String KEY_MATCH_AWAY_SCORE = "awayScore";
	/**
	 * This key shares the literal "status" with KEY_JSON_STATUS, so the object the lookup runs on
	 * decides which field it gets.
	 */
	public static final String KEY_MATCH_STATUS = "status";
	public static final String KEY_MATCH_STADIUM = "stadium";

	// key match detail
	public static final String KEY_MATCH_DETAIL_ID = "id";
	public static final String KEY_MATCH_DETAIL_TIME = "time";
	public static final String KEY_MATCH_DETAIL_STATUS = "status";
	public static final String KEY_MATCH_DETAIL_HOME = "home";
	public static final String KEY_MATCH_DETAIL_AWAY = "away";
	public static final String KEY_MATCH_DETAIL_HOMESCORE = "homeScore";
	public static final String KEY_MATCH_DETAIL_AWAYSCORE = "awayScore";
	/**
	 * Only the detail group has a "minute" key; the plain match keys do not include one.
	 */
	public static final String KEY_MATCH_DETAIL_MINUTE = "minute";
	public static final String KEY_MATCH_DETAIL_STADIUM = "stadium";

	// key lineups
	public static final String KEY_LINEUPS_ID = "id";
	/**
	 * "matchId" and "clubId" link each lineup entry to a match and a club by id.
	 */
	public static final String KEY_LINEUPS_MATCH_ID = "matchId";
	public static final String KEY_LINEUPS_PLAYER_NAME = "name";
	public static final String KEY_LINEUPS_PLAYER_NUMBER = "number";
	public static final String KEY_LINEUPS_POSITION = "position";
	public static final String KEY_LINEUPS_CLUB_ID = "clubId";

	// key news
	public static final String KEY_NEWS_AUTHOR = "author";
	public static final String KEY_NEWS_DESCRIPTION = "description";
	public static final String KEY_NEWS_ID = "id";
	public static final String KEY_NEWS_IMAGE = "image";
	/**
	 * The news time comes from "dateCreated", the same literal as KEY_NEWS_DETAIL_TIME.
	 */
	public static final String KEY_NEWS_TIME = "dateCreated";
	public static final String KEY_NEWS_TITLE = "title";
	/**
	 * KEY_NEWS_URI reads the "content" field, the same literal as KEY_NEWS_DETAIL_CONTENT, even
	 * though its name suggests a link.
	 */
	public static final String KEY_NEWS_URI = "content";

	// key news detail
	public static final String KEY_NEWS_DETAIL_ID = "id";
	/**
	 * The detail title is under "name", while the list entry uses "title".
	 */
	public static final String KEY_NEWS_DETAIL_NAME = "name";
	public static final String KEY_NEWS_DETAIL_SHORTDES = "shortdescription";
	public static final String KEY_NEWS_DETAIL_IMAGE = "image";
	public static final String KEY_NEWS_DETAIL_TIME = "dateCreated";
	public static final String KEY_NEWS_DETAIL_AUTHOR = "author";
	public static final String KEY_NEWS_DETAIL_CONTENT = "content";

	// key odds
	public static final String KEY_ODDS_NAME = "name";
	/**
	 * "home", "draw" and "away" reuse literals from the match and standings groups.
	 */
	public static final String KEY_ODDS_HOME = "home";
	public static final String KEY_ODDS_DRAW = "draw";
	public static final String KEY_ODDS_AWAY = "away";
	public static final String KEY_ODDS_URL = "url";

	// key rank
	public static final String KEY_CLUB_ID = "id";
	public static final String KEY_CLUB_NAME = "name";
	/**
	 * Points are read from "point" in the singular, and goal difference from "gDiff".
	 */
	public static final String KEY_CLUB_PTS = "point";
	public static final String KEY_CLUB_PLAYED = "played";
	public static final String KEY_CLUB_WIN = "win";
	public static final String KEY_CLUB_DRAW = "draw";
	public static final String KEY_CLUB_LOSE = "lose";
	public static final String KEY_CLUB_GD = "gDiff";
	public static final String KEY_CLUB_MGFOR = "mgFor";
	public static final String KEY_CLUB_MGAGAINST = "mgAgainst";
	public static final String KEY_CLUB_IMAGE = "image";

	// key top scorer
	public static final String KEY_TOP_SCORER_ID = "id";
	public static final String KEY_TOP_SCORER_PLAYER = "player";
	public static final String KEY_TOP_SCORER_GOAL = "goal";
	public static final String KEY_TOP_SCORER_CLUB = "club";

	// key stadium
	public static final String KEY_STADIUM_ID = "id";
	public static final String KEY_STADIUM_NAME = "name";
	public static final String KEY_STADIUM_CAPACTIY = "capacity";
	public static final String KEY_STADIUM_IMAGE = "image";
	public static final String KEY_STADIUM_LOCATION = "location";
	/**
	 * The stadium owner is read from the "club" field.
	 */
	public static final String KEY_STADIUM_OWNER = "club";

	// key event
	public static final String KEY_EVENT_ID = "id";
	public static final String KEY_EVENT_MINUTE = "minute";
	public static final String KEY_EVENT_TYPE = "type";
	public static final String KEY_EVENT_CLUB_ID = "clubId";
	public static final String KEY_EVENT_PLAYER = "player";
	public static final String KEY_EVENT_MATCH_ID = "matchId";
	/**
	 * The values of "score" are compared with IS_SCORE and NOT_IS_SCORE below, while
	 * "currentScore" is a separate field.
	 */
	public static final String KEY_EVENT_IS_SCORE = "score";
	public static final String KEY_EVENT_SCORES = "currentScore";

	// status match
	public static final String MATCH_STATUS_NOT_STARTED = "0";
	/**
	 * The codes "0", "1" and "2" stand for not started, active and finished, and they must be
	 * compared as strings.
	 */
	public static final String MATCH_STATUS_ACTIVE = "1";
	public static final String MATCH_STATUS_FINISHED = "2";

	// events type (type in event detail)
	public static final String EVENTS_TYPE_GOAL = "1";
	/**
	 * Seven codes run from "1" to "7", all strings, and no code is "0".
	 */
	public static final String EVENTS_TYPE_RED_CARD = "2";
	public static final String EVENTS_TYPE_YELLOW_CARD = "3";
	public static final String EVENTS_TYPE_OWN_GOAL = "4";
	public static final String EVENTS_TYPE_PENALTY = "5";
	public static final String EVENTS_TYPE_IN = "6";
	public static final String EVENTS_TYPE_OUT = "7";

	// is event is score
	public static final String IS_SCORE = "1";
	/**
	 * The negative flag is "2" and not "0", so a test for "0" or an empty value matches neither
	 * flag.
	 */
	public static final String NOT_IS_SCORE = "2";
}
