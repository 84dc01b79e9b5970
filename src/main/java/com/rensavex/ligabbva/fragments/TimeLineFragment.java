/*
 * Shows one match in detail: a header with club names, logos, stadium, date, time or status and
 * score, and below it the list of match events. The match comes from
 * MatchDetailActivity.currentMatch in onCreate. Each onResume asks ModelManager for a fresh match
 * detail and the event list while the network is up, or falls back to the match object and a
 * cached reply from DatabaseUtility when it is not. The refresh menu item and a static Timer both
 * re-enter onResume; the timer is started only when auto-refresh is on and the match is active,
 * and onStop cancels it.
 */
package com.rensavex.ligabbva.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.activities.MatchDetailActivity;
import com.rensavex.ligabbva.adapters.EventAdapter;
import com.rensavex.ligabbva.adapters.RankClubsAdapter;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.configs.JsonConfigs;
import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.database.DatabaseUtility;
import com.rensavex.ligabbva.json.utils.ParserUtils;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.modelmanager.ModelManagerListener;
import com.rensavex.ligabbva.network.NetworkUtility;
import com.rensavex.ligabbva.objects.APIObj;
import com.rensavex.ligabbva.objects.EventObject;
import com.rensavex.ligabbva.objects.MatchObj;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TimeLineFragment extends Fragment {
	
	private static final String TAG = "TimeLineFragment";
	private View view;
	private ListView mLvEvents;
	private EventAdapter mEventAdapter;
	/**
	 * Static, so it holds the events last parsed by any instance; it is replaced on each
	 * successful load.
	 */
	private static ArrayList<EventObject> mArrEvent;
	private TextView mLblEventsNo;
	
	//Current match taken from MatchDetailActivity
	private MatchObj mMatchObj;
	/**
	 * Null until the first detail reply arrives; when the network is up, initMatchData reads
	 * status, minute and scores from it instead of from mMatchObj.
	 */
	private MatchObj mMatchDetailObj;
	private String mMatchId;
	private ImageView mLogoHome;
	private ImageView mLogoAway;
	private TextView mLblScores;
	private TextView mLblHomeName;
	private TextView mLblAwayName;
	private TextView mLblStadium;
	private TextView mLblDateTimeline;
	private TextView mLblTimeTimeline;
	
	/**
	 * Static, so at most one refresh timer runs across instances; null means none is scheduled.
	 */
	private static Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mMatchObj = MatchDetailActivity.currentMatch;
		// Kept apart from mMatchObj so getCurrentMatch can ask for the detail by id.
		mMatchId = MatchDetailActivity.currentMatch.getmMatchId();
		
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_timeline, container, false);

		initControls();
		
		return view;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		// Clearing first leaves only the refresh action in the menu while this fragment is shown.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_refresh) {
			// Re-runs the whole load; since timer is then non-null, no second timer is started.
			onResume();
		} 
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
		// getCurrentMatch may answer later through a callback, so autoRefreshEvents below may
		// still see the previous detail object, or none on the first resume, and then falls back
		// to mMatchObj.
		getCurrentMatch();
		initEvents();
		
		// The null check on timer keeps repeated onResume calls from the menu and the timer itself
		// from stacking new timers.
		if(GlobalValue.prefs != null && timer == null){
			autoRefreshEvents(GlobalValue.prefs.getBooleanValue("autoRefresh"));
			Log.e(TAG, GlobalValue.prefs.getIntValue("progressValue") + " xxxxxxxx");
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		if(timer != null){
			timer.cancel();
			// Setting timer back to null lets the next onResume schedule a fresh one.
			timer = null;
		}
		Log.e(TAG, "Time line is stopped");
	}
	
	private void initControls() {
		//Match detail data
		mLblEventsNo = (TextView)view.findViewById(R.id.lbl_events_no);
		mLvEvents = (ListView)view.findViewById(R.id.lv_events);
		mLogoHome = (ImageView)view.findViewById(R.id.img_homeclub_timeline);
		mLogoAway = (ImageView)view.findViewById(R.id.img_awayclub_timeline);
		mLblScores = (TextView)view.findViewById(R.id.lbl_scores_timeline);
		mLblHomeName = (TextView)view.findViewById(R.id.lbl_name_team1);
		// Selected text views are what let a single-line marquee scroll names that are too long.
		mLblHomeName.setSelected(true);
		mLblAwayName = (TextView)view.findViewById(R.id.lbl_name_team2);
		mLblAwayName.setSelected(true);
		mLblStadium = (TextView)view.findViewById(R.id.lbl_stadium_timeline);
		mLblStadium.setSelected(true);
		mLblDateTimeline = (TextView)view.findViewById(R.id.lbl_date_timeline);
		mLblTimeTimeline = (TextView)view.findViewById(R.id.lbl_time_timeline);
	}
	
	private void initMatchData() {
		String homeId = "";
		String awayId = "";
		
	      // Looks up the home club by id in the ranking list; if no club matches, homeId stays
	      // empty and the name and logo views keep their current content.
	      for(int i = 0; i < GlobalValue.arrRankClubs.size(); i++)
	      {
	         if(mMatchObj.getmHome().equals(GlobalValue.arrRankClubs.get(i).getmId()))
	         {
	            homeId = GlobalValue.arrRankClubs.get(i).getmId();
	            RankClubsAdapter.setClubsName(homeId, mLblHomeName);
	            setLargeLogoClubs(homeId, mLogoHome);
	            break;
	         }
	      }
		
	      for(int i = 0; i < GlobalValue.arrRankClubs.size(); i++)
	      {
	         if(mMatchObj.getmAway().equals(GlobalValue.arrRankClubs.get(i).getmId()))
	         {
	            awayId = GlobalValue.arrRankClubs.get(i).getmId();
	            RankClubsAdapter.setClubsName(awayId, mLblAwayName);
	            setLargeLogoClubs(awayId, mLogoAway);
	            break;
	         }
	      }
	      
	      mLblStadium.setText(mMatchObj.getmStadium().toUpperCase(Locale.getDefault()));
	      
	      
	      // mTime must contain a space: "X Y" gives date "X" and time "Y"; with no space indexOf
	      // returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
	      String date = mMatchObj.getmTime().substring(0, mMatchObj.getmTime().indexOf(" ")).trim();
	      String time = mMatchObj.getmTime().substring(mMatchObj.getmTime().indexOf(" ")).trim();
	      mLblDateTimeline.setText(date);
	      
	      if(NetworkUtility.getInstance(getActivity()).isNetworkAvailable()){
	    	  if(mMatchDetailObj.getmMatchStatus().equalsIgnoreCase(JsonConfigs.MATCH_STATUS_ACTIVE)){
				  // An active match shows kick-off time and current minute, for example "20:30,
				  // 67'"; statuses other than active or finished leave the time label as it was.
				  mLblTimeTimeline.setText(time + ", " + mMatchDetailObj.getmMinute() + "'");
			  }else if(mMatchDetailObj.getmMatchStatus().equalsIgnoreCase(JsonConfigs.MATCH_STATUS_FINISHED)){
				  mLblTimeTimeline.setText("Final");
			  }
	    	  
	    	  // The "? - ?" placeholder, like the scores, follows the fresh detail object, so a match
	    	  // that kicked off since the list was loaded shows its score.
	    	  if(mMatchDetailObj.getmMatchStatus().equals(JsonConfigs.MATCH_STATUS_NOT_STARTED)) mLblScores.setText("? - ?");
		      else{
		    	  mLblScores.setText(mMatchDetailObj.getmHomeScore() + " - " + mMatchDetailObj.getmAwayScore());
		      }
	      }else{
	    	  if(mMatchObj.getmMatchStatus().equalsIgnoreCase(JsonConfigs.MATCH_STATUS_ACTIVE)){
				  // Offline there is no minute, so an active match shows only the kick-off time.
				  mLblTimeTimeline.setText(time);
			  }else if(mMatchObj.getmMatchStatus().equalsIgnoreCase(JsonConfigs.MATCH_STATUS_FINISHED)){
				  mLblTimeTimeline.setText("Final");
			  }
	    	  
	    	  if(mMatchObj.getmMatchStatus().equals(JsonConfigs.MATCH_STATUS_NOT_STARTED)) mLblScores.setText("? - ?");
		      else{
		    	  mLblScores.setText(mMatchObj.getmHomeScore() + " - " + mMatchObj.getmAwayScore());
		      }
	      }
	      
	      
	}
	
	private void initEvents() {
		if(NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) getEventsFromAPI();
		else getEventsFromDB();
	}
	
	private void getEventsFromDB() {
		// The cache is keyed by the same URL string the online call would use, so this finds only
		// a reply that was saved earlier; if none exists, the list and the "no events" label are
		// left untouched.
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(), WebServiceConfig.getApiUrl() + "showEvents" + mMatchObj.getmMatchId());
		Log.e("apiinfo", "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			mArrEvent = ParserUtils.parserEvents(json);
			// An empty parse shows the "no events" label in place of the list.
			if (mArrEvent.size() > 0) {
				mLvEvents.setVisibility(View.VISIBLE);
				mLblEventsNo.setVisibility(View.GONE);
				mEventAdapter = new EventAdapter(getActivity(), mArrEvent, mMatchObj);
				mLvEvents.setAdapter(mEventAdapter);
			} else {
				mLvEvents.setVisibility(View.GONE);
				mLblEventsNo.setVisibility(View.VISIBLE);
			}
		}
	}
	
	private void getEventsFromAPI() {
		// On success the adapter is rebuilt with the new list; onError does nothing, so the screen
		// keeps whatever was shown before.
		ModelManager.getEventsByMatch(getActivity(), mMatchObj.getmMatchId(), true, new ModelManagerListener() {
			
			@Override
			public void onSuccess(Object object) {
				String json = (String) object;
				mArrEvent = ParserUtils.parserEvents(json);
				
				if (mArrEvent.size() > 0) {
					mLvEvents.setVisibility(View.VISIBLE);
					mLblEventsNo.setVisibility(View.GONE);
					mEventAdapter = new EventAdapter(getActivity(), mArrEvent, mMatchObj);
					mLvEvents.setAdapter(mEventAdapter);
				} else {
					mLvEvents.setVisibility(View.GONE);
					mLblEventsNo.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onError() {
			}
		});	
	}
	
	/**
	 * Runs on the Timer's own thread, so it hands the reload to the UI thread, where the views can
	 * be changed.
	 */
	private class RefreshEvents extends TimerTask {

		@Override
		public void run() {
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					onResume();
				}
			});
		}
		
	}
	
	private void autoRefreshEvents(boolean autoRefresh) {
		
		if (autoRefresh) {
			// Only matches with status "1" are refreshed periodically; that is the status for
			// which the time label shows a running minute. The latest detail reply, when there is
			// one, tells it, so a refresh after kick-off starts the timer.
			if ((mMatchDetailObj != null ? mMatchDetailObj : mMatchObj).getmMatchStatus().equalsIgnoreCase(JsonConfigs.MATCH_STATUS_ACTIVE)) {
				timer = new Timer();
				RefreshEvents refresh = new RefreshEvents();
				try {
					// scheduleAtFixedRate throws IllegalArgumentException for a non-positive
					// period, for example a saved value of 0; that case is only logged.
					timer.scheduleAtFixedRate(refresh, GlobalValue.prefs.getIntValue("progressValue") * 60 * 1000, GlobalValue.prefs.getIntValue("progressValue") * 60 * 1000);
				} catch (IllegalArgumentException e) {
					Log.e("Error refresh", e.toString());
				}
			}
		} 
	}
	
	
	
	
	private void getCurrentMatch() {
		if(NetworkUtility.getInstance(getActivity()).isNetworkAvailable()){
			// Online, the header is filled only after the detail reply is parsed, and an error
			// leaves it unchanged.
			ModelManager.getMatchById(getActivity(), mMatchId, true, new ModelManagerListener() {
				
				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					mMatchDetailObj = ParserUtils.parserMatchDetail(json);
					initMatchData();
				}
				
				@Override
				public void onError() {
				}
			});
		}else{
			// Offline, the header is filled at once from the match object alone; the online branch
			// of initMatchData is not taken, so mMatchDetailObj is not read.
			initMatchData();
		}
	}
	
	//Set the large logo for a club
	public static void setLargeLogoClubs(String clubId,ImageView imgLogo) {
		if(clubId.equalsIgnoreCase("143")){
			imgLogo.setImageResource(R.drawable.logo_athlectic);
		}else if(clubId.equalsIgnoreCase("145")){
			imgLogo.setImageResource(R.drawable.logo_atlectico);
		}else if(clubId.equalsIgnoreCase("155")){
			imgLogo.setImageResource(R.drawable.logo_barcelona);
		}else if(clubId.equalsIgnoreCase("1090")){
			imgLogo.setImageResource(R.drawable.logo_cordoba);
		}else if(clubId.equalsIgnoreCase("1089")){
			imgLogo.setImageResource(R.drawable.logo_eibar);
		}else if(clubId.equalsIgnoreCase("840")){
			imgLogo.setImageResource(R.drawable.logo_elchecf);
		}else if(clubId.equalsIgnoreCase("150")){
			imgLogo.setImageResource(R.drawable.logo_espanyol);
		}else if(clubId.equalsIgnoreCase("147")){
			imgLogo.setImageResource(R.drawable.logo_getafe);
		}else if(clubId.equalsIgnoreCase("137")){
			imgLogo.setImageResource(R.drawable.logo_granada);
		}else if(clubId.equalsIgnoreCase("148")){
			imgLogo.setImageResource(R.drawable.logo_levante);
		}else if(clubId.equalsIgnoreCase("152")){
			imgLogo.setImageResource(R.drawable.logo_malaga);
		}else if(clubId.equalsIgnoreCase("144")){
			imgLogo.setImageResource(R.drawable.logo_rayovallecano);
		}else if(clubId.equalsIgnoreCase("357")){
			imgLogo.setImageResource(R.drawable.logo_rccelta);
		}else if(clubId.equalsIgnoreCase("232")){
			imgLogo.setImageResource(R.drawable.logo_rcdeportivo);
		}else if(clubId.equalsIgnoreCase("154")){
			imgLogo.setImageResource(R.drawable.logo_realmadrid);
		}else if(clubId.equalsIgnoreCase("140")){
			imgLogo.setImageResource(R.drawable.logo_realsociedad);
		}else if(clubId.equalsIgnoreCase("151")){
			imgLogo.setImageResource(R.drawable.logo_sevilla);
		}else if(clubId.equalsIgnoreCase("233")){
			imgLogo.setImageResource(R.drawable.logo_udalmeria);
		}else if(clubId.equalsIgnoreCase("141")){
			imgLogo.setImageResource(R.drawable.logo_valencia);
		}else if(clubId.equalsIgnoreCase("156")){
			imgLogo.setImageResource(R.drawable.logo_villarreal);
		}else{
			imgLogo.setImageResource(R.drawable.img_notfound);
		}
	}
}
