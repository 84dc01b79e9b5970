/*
 * Fetches league data from web service endpoints and keeps each reply in a local database row
 * keyed by endpoint and request ids. Each get method builds a key from
 * WebServiceConfig.getApiUrl(), the endpoint name and any ids, and inserts an APIObj for it when
 * checkExistsApi reports none. It then starts an AsyncHttpGet to the endpoint URL without ids,
 * sending the ids as ParameterFactory parameters. A non-null reply goes to listener.onSuccess and
 * is then saved under the key; a null reply calls listener.onError.
 */
package com.rensavex.ligabbva.modelmanager;

import android.content.Context;
import android.util.Log;

import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.database.DatabaseUtility;
import com.rensavex.ligabbva.network.AsyncHttpGet;
import com.rensavex.ligabbva.network.AsyncHttpResponseProcess;
import com.rensavex.ligabbva.network.ParameterFactory;
import com.rensavex.ligabbva.objects.APIObj;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ModelManager {
    private static String TAG = ModelManager.class.getSimpleName();
    /**
     * The ids of the latest request; each reply is stored under the key of its own request's ids.
     */
    private static String mRoundId = "";
    /**
     * Each id-taking method assigns its field just before the existence check and reads it back
     * right away on the same thread. As static fields, they are shared by every caller of this
     * class.
     */
    private static String mClubId = "";
    private static String mMatchId = "";
    
    public static void getClubs(final Context context, boolean isProgess, final ModelManagerListener listener) {
        // A new DatabaseUtility is made per call only for checkExistsApi and insertApi; the store
        // in the callback goes through the static updateResuft_Api instead.
        DatabaseUtility handler= new DatabaseUtility();
        
        // The row for this key is set up before the request goes out. A failed insert is only
        // logged, so the request is sent however the check and insert turn out.
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showClubList") == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showClubList");
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("","INSERT "+"thanh cong");
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        
        // The callback gets the reply body, or null when the request failed. Null is the only case
        // that reaches onError, so an error-status body still goes to onSuccess.
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    // The listener receives the reply before it is stored, typed as Object though
                    // it holds a String, so receivers must cast. A failed store is only logged and
                    // never reaches the listener.
                    listener.onSuccess(response);
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showClubList"))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                { 
                    // onError takes no arguments, so the listener cannot tell why the request
                    // failed.
                    listener.onError();
                }
            }
        }, new ArrayList<NameValuePair>(), isProgess);
        // With no ids, the key and the request URL are the same string, ".../showClubList".
        post.execute(WebServiceConfig.getApiUrl() + "showClubList");
    }

    public static void getTopScorer(final Context context, boolean isProgess, final ModelManagerListener listener) {
        DatabaseUtility handler= new DatabaseUtility();
                // Same flow as getClubs for the "showTopScores" endpoint, whose key is also just
                // the endpoint URL.
                if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showTopScores") == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showTopScores");
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("","INSERT "+"thanh cong");
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showTopScores"))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                    listener.onError();
            }
        }, new ArrayList<NameValuePair>(), isProgess);
        post.execute(WebServiceConfig.getApiUrl() + "showTopScores");
    }

    public static void getMatchesByClub(final Context context, String clubId, boolean isProgess, final ModelManagerListener listener) {
        // The id is appended with no separator, so club "7" checks and inserts the key
        // ".../showMatchListByClub7".
        mClubId = clubId;
        DatabaseUtility handler= new DatabaseUtility();
        
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showMatchListByClub" + mClubId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showMatchListByClub" + mClubId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("","INSERT "+"thanh cong");
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        
        // The club id reaches the server only through these parameters, since the URL given to
        // execute ends at the endpoint name.
        ArrayList<NameValuePair> params = ParameterFactory.createClubIdParams(context, clubId);
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    
                    // Reading mClubId here instead would store the reply under whatever club a
                    // later call had set by the time the reply arrives.
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showMatchListByClub" + clubId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                {
                    listener.onError();
               
                }
            }
        }, params, isProgess);
        post.execute(WebServiceConfig.getApiUrl() + "showMatchListByClub");
    }

    public static void getMatchesByRound(final Context context, String roundId, boolean isProgess, final ModelManagerListener listener) {
        // Params are built from roundId before mRoundId is assigned; both hold the same value, so
        // this order does not change the request.
        ArrayList<NameValuePair> params = ParameterFactory.createRoundIdParams(context, roundId);
        mRoundId = roundId;
        DatabaseUtility handler= new DatabaseUtility();
        // Round "12" gives ".../showMatchListByRound12"; the endpoint name in the key keeps round
        // and club keys apart.
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showMatchListByRound" + mRoundId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showMatchListByRound" + mRoundId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("","INSERT "+"thanh cong");
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showMatchListByRound" + roundId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                    listener.onError();
            }
        }, params, isProgess);
        // Every round hits ".../showMatchListByRound"; only the params tell rounds apart.
        post.execute(WebServiceConfig.getApiUrl() + "showMatchListByRound");

    }

    /**
     * The key joins clubId and roundId with "_", so club "1" with round "12" gives
     * ".../showMatchListByClubAndRound1_12" and club "11" with round "2" a row of its own.
     */
    public static void getMatchesByClubAndRound(final Context context, String clubId, String roundId, 
            boolean isProgess, final ModelManagerListener listener) {
        // One parameter list carries both ids, since the URL holds neither.
        ArrayList<NameValuePair> params = ParameterFactory.createClubandRoundIdParams(context, clubId, roundId);
        mClubId = clubId;
        mRoundId = roundId;
        DatabaseUtility handler= new DatabaseUtility();
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showMatchListByClubAndRound" + mClubId + "_" + mRoundId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showMatchListByClubAndRound" + mClubId + "_" + mRoundId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("", apiInfo.getmApi());
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    // The key is rebuilt from the captured clubId and roundId with the same "_"
                    // joining as the check, so the write targets that same row.
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showMatchListByClubAndRound" + clubId + "_" + roundId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                { 
                    listener.onError();
                }
            }
        }, params, isProgess);
        post.execute(WebServiceConfig.getApiUrl() + "showMatchListByClubAndRound");

    }

    /**
     * Same flow, keyed by matchId; isProgress goes straight to AsyncHttpGet.
     */
    public static void getMatchById(final Context context, String matchId, 
            boolean isProgress, final ModelManagerListener listener) {
        // All match-keyed methods share mMatchId, so later match calls overwrite it. Each key
        // still starts with its own endpoint name, such as "showMatchDetail" or "showEvents".
        ArrayList<NameValuePair> params = ParameterFactory.createMatchIdParams(context, matchId);
        mMatchId = matchId;
        DatabaseUtility handler= new DatabaseUtility();
        // Match "42" gives the key ".../showMatchDetail42".
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showMatchDetail" + mMatchId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showMatchDetail" + mMatchId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("", apiInfo.getmApi());
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showMatchDetail" + matchId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                { 
                    listener.onError();
                }
            }
        }, params, isProgress);
        post.execute(WebServiceConfig.getApiUrl() + "showMatchDetail");

    }

    public static void getEventsByMatch(final Context context, String matchId, boolean isProgess, final ModelManagerListener listener) {
        // Same match-id parameters as getMatchById; only the endpoint differs, so match "42" is
        // keyed ".../showEvents42".
        ArrayList<NameValuePair> params = ParameterFactory.createMatchIdParams(context, matchId);
        mMatchId = matchId;
        DatabaseUtility handler= new DatabaseUtility();
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showEvents" + mMatchId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showEvents" + mMatchId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("", apiInfo.getmApi());
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showEvents" + matchId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                { 
                    
                    listener.onError();
                }
            }
        }, params, isProgess);
        post.execute(WebServiceConfig.getApiUrl() + "showEvents");
    }

    public static void getLineUpsByMatch(final Context context, String matchId, boolean isProgess, final ModelManagerListener listener) {
        // Line-ups use the "showLineup" endpoint, keyed as ".../showLineup" plus the match id.
        ArrayList<NameValuePair> params = ParameterFactory.createMatchIdParams(context, matchId);
        mMatchId = matchId;
        DatabaseUtility handler= new DatabaseUtility();
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "showLineup" + mMatchId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "showLineup" + mMatchId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("", apiInfo.getmApi());
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                if (response != null)
                {
                    listener.onSuccess(response);
                    // The captured matchId keeps this write on the line-up row for this match,
                    // whatever mMatchId holds now.
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "showLineup" + matchId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                { 
                    
                    listener.onError();
                }
            }
        }, params, isProgess);
        post.execute(WebServiceConfig.getApiUrl() + "showLineup");

    }

    public static void postRegistratrionId(final Context context, String registrationId) {
        // Neither this method nor registerNotification touches the database or takes a listener,
        // so callers learn nothing of the outcome beyond the log.
        String url = WebServiceConfig.getApiUrl() + "deviceRegister";
        // The registration id goes out only in these parameters; the progress flag is fixed at
        // false.
        ArrayList<NameValuePair> params = ParameterFactory.createGCMIdParams(context, registrationId);
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                // A failed request hands null, which Log.e can't print, so it is logged as "null".
                Log.e("Response GCM ID", String.valueOf(response));
            }
        }, params, false);
        post.execute(url);
    
    }

    public static void registerNotification(final Context context, String getNotification, String clubsId) {
        String url = WebServiceConfig.getApiUrl() + "notificationStatus";
        // getNotification and clubsId travel only in the parameters; the URL is the same for every
        // call.
        ArrayList<NameValuePair> params = ParameterFactory.createNotificationParams(context, getNotification, clubsId);
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                // String.valueOf turns a null reply into the text "null" here as well.
                Log.e("Get Notification", String.valueOf(response));
            }
        }, params, false);
        post.execute(url);
    
    }

    public static void getOddsByMatch(final Context context, String matchId, boolean isProgess, final ModelManagerListener listener) {
        // Odds use createOddsParams rather than createMatchIdParams, though the key is still
        // ".../getOdds" plus the match id.
        ArrayList<NameValuePair> params = ParameterFactory.createOddsParams(context, matchId);
        mMatchId = matchId;
        DatabaseUtility handler= new DatabaseUtility();
        if (handler.checkExistsApi(context, WebServiceConfig.getApiUrl() + "getOdds" + mMatchId) == false)
        {
            //DATA CHUA Co Du lieu
            APIObj apiInfo = new APIObj();
            Log.e("", "DATA "+"chua co du lieu");
            apiInfo.setmApi(WebServiceConfig.getApiUrl() + "getOdds" + mMatchId);
            if (handler.insertApi(context, apiInfo) == true) {
                Log.e("","INSERT "+"thanh cong");
                
            }
            else
            {
                Log.e("","INSERT "+"khong  thanh cong");
            }
        }
        else
        {
            Log.e("", "DATA"+"data da co du lieu");
        }
        
        AsyncHttpGet post = new AsyncHttpGet(context, new AsyncHttpResponseProcess() {
            @Override
            public void processIfResponseSuccess(String response) {
                // A non-null reply reaches the listener first and is then stored under the odds
                // key built from the captured matchId.
                if (response != null) {
                    listener.onSuccess(response);
                    
                    if (DatabaseUtility.updateResuft_Api(context, response, WebServiceConfig.getApiUrl() + "getOdds" + matchId))
                    {
                        Log.e("UPDATE", "update update thanh cong");
                    }
                    else 
                    {
                        Log.e("UPDATE", "update update khong thanh cong");
                    }
                    Log.e("RESPONSE" , "response " + response);
                }
                else
                {
                    listener.onError();
               
                }
            }
        }, params, isProgess);
        // As with the other match calls, every match hits the same URL and differs only in params.
        post.execute(WebServiceConfig.getApiUrl() + "getOdds");
    }
}
