/*
 * Holds app-wide mutable state in static fields that every caller shares: a preferences holder,
 * cached lists of matches, standings, news, odds and top scorers, alarm settings, and the device's
 * short standard-time zone name, which is computed once when the class loads.
 */
package com.rensavex.ligabbva.configs;

import com.rensavex.ligabbva.objects.MatchObj;
import com.rensavex.ligabbva.objects.NewsRSSObj;
import com.rensavex.ligabbva.objects.OddsObj;
import com.rensavex.ligabbva.objects.RankClubsObj;
import com.rensavex.ligabbva.objects.TopScorerObj;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public class GlobalValue {

	public static final String FRUITY_DROID_PREFERENCES = "FRUITY_DROID_PREFERENCES";

	public static FruitySharedPreferences prefs;

	public static ArrayList<MatchObj> arrSchedule = new ArrayList<MatchObj>();
	/**
	 * These three lists start null, unlike arrSchedule and arrOdds, so readers must check for null
	 * before iterating them.
	 */
	public static ArrayList<RankClubsObj> arrRankClubs;
	public static ArrayList<NewsRSSObj> arrNewsRSS;
	public static ArrayList<OddsObj> arrOdds = new ArrayList<OddsObj>();
	public static ArrayList<TopScorerObj> arrtopScorer;

	public static int vibrateAlarm = 7;
	public static int vibrateOnReminder = 0;

	public static String alarmFileName = "alarm.mp3";

	// time zone
	public static String deviceTimeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault());

}
