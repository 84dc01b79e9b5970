/*
 * Collects UI string constants: screen tags, tab captions, setting keys, fixed labels and
 * messages, relative-day labels, and two parallel tables of team ids and display names. Ids and
 * names pair up by the suffix of their constant names, for example ID_TEAM_ELCHE "840" with
 * NAME_TEAM_ELCHE "Elche". There are twenty pairs, and each id is a string rather than a number.
 */
package com.rensavex.ligabbva.configs;

public class UIConfigs {
	/**
	 * All fourteen tag values differ, so no tag can be mistaken for another.
	 */
	public static final String TAG_MATCHES = "Matches";
	public static final String TAG_SCHEDULE = "Schedule";
	public static final String TAG_RANK = "Rank";
	public static final String TAG_NEWS = "News";
	public static final String TAG_INFO = "Info";
	public static final String TAG_ODDS = "Odds";
	public static final String TAG_TIME_LINE_NOT_STARTED = "Timeline_not_started";
	public static final String TAG_TIME_LINE_STARTED = "Timeline_started";
	public static final String TAG_LINE_UP = "Lineup";
	public static final String TAG_TOP_SCORE = "Top_Score";
	public static final String TAG_MATCH_INFO = "Match_Info";
	public static final String TAG_VIDEO = "Video";
	public static final String TAG_REMINDER = "Reminder";
	public static final String TAG_SETTINGS = "Settings";

	/**
	 * Captions are upper case and do not always echo the constant name: STRING_TAB_SCORE is "TOP
	 * SCORERS" and STRING_TAB_RANK is "TABLE".
	 */
	public static final String STRING_TAB_LINEUPS = "LINEUPS";
	public static final String STRING_TAB_TIMELINE = "TIMELINE";
	public static final String STRING_TAB_SCORE = "TOP SCORERS";
	public static final String STRING_TAB_INFO = "INFO";
	public static final String STRING_TAB_ODDS = "ODDS";
	public static final String STRING_TAB_NEWS = "NEWS";
	public static final String STRING_TAB_MATCHES = "MATCHES";
	public static final String STRING_TAB_SCHEDULE = "SCHEDULES";
	public static final String STRING_TAB_RANK = "TABLE";
	public static final String STRING_TAB_REMINDER = "REMINDERS";
	public static final String STRING_TAB_VIDEO = "VIDEOS";
	public static final String STRING_TAB_SETTINGS = "SETTINGS";

	/**
	 * If these literals serve as storage keys, changing one would strand any values saved under
	 * the old key.
	 */
	public static final String KEY_UI_FIRST_OPEN_DIALOG = "firstDialog";
	public static final String KEY_UI_GET_NOTIFICATION = "getNotification";
	public static final String KEY_UI_FAVOURITE_TEAMS = "favTeams";
	public static final String KEY_UI_PROGRESS_VALUE = "progressValue";
	public static final String KEY_UI_TEXT_MINUTE_REFRESH = "textMinuteRefresh";
	public static final String KEY_UI_AUTO_REFRESH = "autoRefresh";

	/**
	 * These are the labels for a finished match and for a match in progress.
	 */
	public static final String STRING_MATCH_FINAL = "Final";
	public static final String STRING_MATCH_LIVE = "Live";

	/**
	 * ROUND_ALL and NAME_TEAM_ALL share the value "All", so a filter cannot tell them apart by
	 * value alone.
	 */
	public static final String ROUND_ALL = "All";
	public static final String NAME_TEAM_ALL = "All";
	public static final String STRING_LOADING = "Loading...";
	public static final String STRING_BUTTON_OK = "OK";
	public static final String STRING_BUTTON_CANCEL = "Cancel";
	public static final String STRING_EXIT_APP = "Exit Application";
	public static final String STRING_CONFIRM_EXIT_APP = "Do you want to exit?";

	/**
	 * The labels stop at three days ago; nothing here covers older dates.
	 */
	public static final String STRING_TIME_TODAY = "Today";
	public static final String STRING_TIME_YESTERDAY = "Yesterday";
	public static final String STRING_TIME_2_DAYS_AGO = "2 days ago";
	public static final String STRING_TIME_3_DAYS_AGO = "3 days ago";

	/**
	 * Ids are strings that are not in numeric order and range from "137" to "1090". Compare them
	 * with equals, because "1090" sorts before "137" as text.
	 */
	public static final String ID_TEAM_REAL_MADRID = "154";
	public static final String ID_TEAM_BARCELONA = "155";
	public static final String ID_TEAM_VALENCIA = "141";
	public static final String ID_TEAM_ATLETICO_MADRID = "145";
	public static final String ID_TEAM_REAL_SOCIEDAD = "140";
	public static final String ID_TEAM_ATHLETIC = "143";
	public static final String ID_TEAM_LEVANTE = "148";
	public static final String ID_TEAM_VILLARREAL = "156";
	public static final String ID_TEAM_MALAGA = "152";
	public static final String ID_TEAM_ELCHE = "840";
	public static final String ID_TEAM_SEVILLA = "151";
	public static final String ID_TEAM_ESPANYOL = "150";
	public static final String ID_TEAM_GETAFE = "147";
	public static final String ID_TEAM_GRANADA = "137";
	public static final String ID_TEAM_CELTA = "357";
	public static final String ID_TEAM_DEPORTIVO = "232";
	public static final String ID_TEAM_RAYO_VALLECANO = "144";
	public static final String ID_TEAM_CORDOBA = "1090";
	public static final String ID_TEAM_EIBAR = "1089";
	public static final String ID_TEAM_UD_ALMERIA = "233";

	/**
	 * Some names contain accented letters, such as "Atlético Madrid" and "Málaga", so the source
	 * encoding must match at compile time or these names will not match the text they are compared
	 * with.
	 */
	public static final String NAME_TEAM_REAL_MADRID = "Real Madrid";
	public static final String NAME_TEAM_BARCELONA = "Barcelona";
	public static final String NAME_TEAM_VALENCIA = "Valencia";
	public static final String NAME_TEAM_ATLETICO_MADRID = "Atlético Madrid";
	public static final String NAME_TEAM_REAL_SOCIEDAD = "Real Sociedad";
	public static final String NAME_TEAM_ATHLETIC = "Athletic";
	public static final String NAME_TEAM_LEVANTE = "Levante";
	public static final String NAME_TEAM_VILLARREAL = "Villarreal";
	public static final String NAME_TEAM_MALAGA = "Málaga";
	public static final String NAME_TEAM_ELCHE = "Elche";
	public static final String NAME_TEAM_SEVILLA = "Sevilla";
	public static final String NAME_TEAM_ESPANYOL = "Espanyol";
	public static final String NAME_TEAM_GETAFE = "Getafe";
	public static final String NAME_TEAM_GRANADA = "Granada";
	public static final String NAME_TEAM_CELTA = "Celta";
	public static final String NAME_TEAM_DEPORTIVO = "Deportivo";
	public static final String NAME_TEAM_RAYO_VALLECANO = "Rayo Vallecano";
	public static final String NAME_TEAM_CORDOBA = "Córdoba";
	public static final String NAME_TEAM_EIBAR = "Eibar";
	/**
	 * This is the last of the twenty names and pairs with ID_TEAM_UD_ALMERIA "233".
	 */
	public static final String NAME_TEAM_UD_ALMERIA = "UD Almería";
}
