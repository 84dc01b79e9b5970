/*
 * Turns JSON reply strings into model objects, one method per reply type. Each method reads a
 * top-level object and goes on only when its "status" string equals "success", ignoring case. It
 * then maps "data" into models by reading named string keys; "data" is an array, except for match
 * detail, where it is a single object. A JSONException is printed and swallowed, so callers get an
 * empty or partly filled list (null for match detail) rather than an exception.
 */
package com.rensavex.ligabbva.json.utils;

import com.rensavex.ligabbva.objects.EventObject;
import com.rensavex.ligabbva.objects.LineUpObj;
import com.rensavex.ligabbva.objects.MatchObj;
import com.rensavex.ligabbva.objects.OddsObj;
import com.rensavex.ligabbva.objects.RankClubsObj;
import com.rensavex.ligabbva.objects.TopScorerObj;
import com.rensavex.ligabbva.utilities.DateTimeUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtils {
    /**
     * Each of these five fields is reset at the start of its own parser and then returned, so it
     * holds only the list that parser handed out most recently.
     */
    private static ArrayList<RankClubsObj> mArrRankClubs;
    private static ArrayList<MatchObj> mArrSchedule;
    private static ArrayList<TopScorerObj> mArrTopScorer;
    private static ArrayList<EventObject> mArrEvent;
    private static ArrayList<LineUpObj> mArrLineUp;
    public static ArrayList<RankClubsObj> parserRankClubs(String json) {
        // A new list per call means a list already given to a caller is not refilled by a later
        // parse.
        mArrRankClubs = new ArrayList<RankClubsObj>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            // A missing "status" key makes getString throw, which ends in the catch with an empty
            // list. Any other status value, such as "error", skips the loop and also returns an
            // empty list.
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    // getString throws on the first missing key, so the loop stops there. For
                    // three clubs where the third lacks "gDiff", the two clubs already added are
                    // returned.
                    RankClubsObj rankObj = new RankClubsObj(obj.getString("id"), obj.getString("image"), obj.getString("name"),
                                                            obj.getString("played"), obj.getString("win"), obj.getString("draw"),
                                                            obj.getString("lose"), obj.getString("gDiff"), obj.getString("point"));
                    mArrRankClubs.add(rankObj);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught; after the trace is printed, control falls through to
            // return whatever the list holds.
            e.printStackTrace();
        }
        return mArrRankClubs;
    }

    public static ArrayList<MatchObj> parserSchedule(String json) {
        mArrSchedule = new ArrayList<MatchObj>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    // The "time" value goes through DateTimeUtility.convertTimeStampToDate with
                    // the pattern "yyyy-MM-dd HH:mm" before it reaches MatchObj.
                    MatchObj matchObj = new MatchObj(obj.getString("id"), obj.getString("home"), obj.getString("away"), obj.getString("stadium"),
                            DateTimeUtility.convertTimeStampToDate(obj.getString("time"), "yyyy-MM-dd HH:mm"), obj.getString("status"),
                            obj.getString("homeScore"), obj.getString("awayScore"), obj.getString("round"));
                    mArrSchedule.add(matchObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrSchedule;
    }

    public static ArrayList<TopScorerObj> parserTopScorer(String json) {
        mArrTopScorer = new ArrayList<TopScorerObj>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    TopScorerObj topObj = new TopScorerObj(obj
                            .getString("id"), obj.getString("player"), obj.getString("goal"), obj.getString("club"));
                    mArrTopScorer.add(topObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrTopScorer;
    }

    public static ArrayList<EventObject> parserEvents(String json) {
        mArrEvent = new ArrayList<EventObject>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    EventObject eventObj = new EventObject(obj
                            .getString("id"), obj.getString("matchId"), obj.getString("player"), obj.getString("clubId"), obj.getString("minute"),
                            obj.getString("score"), obj.getString("type"), obj.getString("currentScore"));
                    mArrEvent.add(eventObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrEvent;
    }

    public static ArrayList<LineUpObj> parserLineUps(String json) {
        mArrLineUp = new ArrayList<LineUpObj>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    LineUpObj luObj = new LineUpObj(obj
                            .getString("id"), obj.getString("matchId"), obj.getString("clubId"), obj.getString("name"), obj.getString("number"),
                            obj.getString("position"));
                    mArrLineUp.add(luObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mArrLineUp;
    }

    /**
     * "data" is read with getJSONObject here, so the reply must carry one object, not an array.
     * The result stays null when the status is not success or any key is missing, so callers must
     * check for null.
     */
    public static MatchObj parserMatchDetail(String json) {
        MatchObj matchObj = null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONObject obj = jsonObj.getJSONObject("data");
                // The first argument is read from "minute", where parserSchedule reads "id".
                // "time" is passed as the raw string with no date conversion, and no "round" is
                // read.
                matchObj = new MatchObj(obj
                        .getString("minute"), obj.getString("home"), obj.getString("away"), obj.getString("stadium"), obj.getString("time"),
                        obj.getString("status"), obj.getString("homeScore"), obj.getString("awayScore"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return matchObj;
    }

    public static ArrayList<OddsObj> parserOddss(String json) {
        // The result lives in a local list, not a static field, so the class keeps no reference to
        // it after return.
        ArrayList<OddsObj> arrOdds = new ArrayList<OddsObj>();
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getString("status").equalsIgnoreCase("success")) {
                JSONArray arrObj = jsonObj.getJSONArray("data");
                for (int i = 0; i < arrObj.length(); i++) {
                    JSONObject obj = arrObj.getJSONObject(i);
                    OddsObj odds = new OddsObj(obj
                            .getString("name"), obj.getString("url"), obj.getString("home"), obj.getString("draw"), obj.getString("away"));
                    arrOdds.add(odds);
                }
                // This return hands back the same list as the final one, so the result is the
                // filled list, or an empty list when the status is not success.
                return arrOdds;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrOdds;
    }

}
