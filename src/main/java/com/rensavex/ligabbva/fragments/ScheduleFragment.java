/*
 * Shows a list of league matches filtered by two spinners, one for a club and one for a round, and
 * opens a detail screen for a tapped match. Selecting in either spinner fires a listener that
 * records the choice in mClubId and mRoundId and picks one of three loaders: by round, by club, or
 * by club and round. Each loader fetches through ModelManager when a network is available and
 * otherwise reads a stored response from DatabaseUtility. Either way the parsed matches go into
 * the shared GlobalValue.arrSchedule and a fresh list adapter is built on them.
 */
package com.rensavex.ligabbva.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.activities.MatchDetailActivity;
import com.rensavex.ligabbva.activities.MatchDetailNotPlayedActivity;
import com.rensavex.ligabbva.adapters.ScheduleMatchsAdapter;
import com.rensavex.ligabbva.adapters.SpinnerAdapter;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.database.DatabaseUtility;
import com.rensavex.ligabbva.json.utils.ParserUtils;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.modelmanager.ModelManagerListener;
import com.rensavex.ligabbva.network.NetworkUtility;
import com.rensavex.ligabbva.objects.APIObj;
import com.rensavex.ligabbva.objects.MatchObj;
import com.rensavex.ligabbva.utilities.DateTimeUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Fields outlive the view, so the last spinner choices survive when onCreateView rebuilds the
 * layout and are restored in initTeams and initDurations.
 */
public class ScheduleFragment extends Fragment {

	private View view;
	private ListView mLvMatchs;
	private Spinner mSpinTeams, mSpinDuration;
	private ScheduleMatchsAdapter mMatchsAdapter;
	private SpinnerAdapter mSpinAdapter;
	/**
	 * Id of the selected club as a string; "0" stands for all clubs and is what the club listener
	 * writes when position 0 is chosen.
	 */
	private String mClubId = "0";
	/**
	 * Round spinner position as a string, so "5" is Round 5 and "0" is All; it is sent unchanged
	 * to the round queries.
	 */
	private String mRoundId = "0";
	/**
	 * Match last tapped in the list; it is static so the static checkMatchTime can read it, and it
	 * must be set before that method runs.
	 */
	public static MatchObj mMatchObj;
	private static final String TAG = "ScheduleFragment";
	/**
	 * -1 means unknown: for mCurrentRound, until a by-round fetch reports the current round; for
	 * the two mLastSelected values, until an item is selected. All three hold spinner positions,
	 * not ids.
	 */
	private int mCurrentRound = -1, mLastSelectedRound = -1, mLastSelectedClub = -1;

	/**
	 * Registers for the options menu so onCreateOptionsMenu and onOptionsItemSelected are called
	 * for this fragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * initcontrols must run first because initTeams and initDurations set adapters on the spinners
	 * it looks up; with those fields still null they would throw.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.fragment_schedule, container, false);

		initcontrols();
		initTeams();
		initDurations();
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first drops items added by the host or other fragments, so only the refresh
		// item is shown.
		menu.clear();
		inflater.inflate(R.menu.menu_refresh, menu);
	}

	/**
	 * Refresh resets mCurrentRound to -1 so a by-round fetch asks for round "0" again and
	 * re-learns the current round. mLastSelectedClub 0 means All clubs and loads by round. Any
	 * other value, including -1 before any choice, loads by club when the round is All and by club
	 * and round otherwise.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_refresh:
			mCurrentRound = -1;
			if (mLastSelectedClub == 0) {
				initMatchesByRound();
			} else {
				if (mLastSelectedRound == 0) {
					initMatchesByClub();
				} else {
					initMatchesByClubnRound();
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initcontrols() {
		mLvMatchs = (ListView) view.findViewById(R.id.lv_matchs);
		mSpinTeams = (Spinner) view.findViewById(R.id.spin_teams);
		mSpinDuration = (Spinner) view.findViewById(R.id.spin_duration);
		mSpinTeams.setOnItemSelectedListener(onSpinClubItemSelected);
		mSpinDuration.setOnItemSelectedListener(onSpinRoundItemSelected);
		mLvMatchs.setOnItemClickListener(onListItemClick);
	}


	/**
	 * Builds the club spinner: "All" plus one entry per club in GlobalValue.arrRankClubs, which is
	 * fetched and stored first if it is still null. Names for the ids in the table below are
	 * replaced with fixed display names, and the rest keep the server name. Both listeners treat
	 * position 0 as All.
	 */
	private void initTeams() {
		Log.e(TAG, "initTeam() is called");
		final ArrayList<String> mArrTeams = new ArrayList<String>();
		mArrTeams.add("All");
		if (GlobalValue.arrRankClubs == null) {
			// On error nothing happens and the club spinner stays without an adapter.
			ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					GlobalValue.arrRankClubs = ParserUtils.parserRankClubs(json);
					for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
						String clubName = GlobalValue.arrRankClubs.get(i).getmNameClubs();
						// Each id maps to a fixed display name; the club listener maps these same
						// strings back to the ids, so an entry changed here must be changed there
						// too.
						if (GlobalValue.arrRankClubs.get(i).getmId().equals("143")) {
							clubName = "Athletic";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("145")) {
							clubName = "Atlético Madrid";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("155")) {
							clubName = "Barcelona";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("357")) {
							clubName = "Celta";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("1090")) {
							clubName = "Córdoba";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("232")) {
							clubName = "Deportivo";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("1089")) {
							clubName = "Eibar";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("840")) {
							clubName = "Elche";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("150")) {
							clubName = "Espanyol";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("147")) {
							clubName = "Getafe";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("137")) {
							clubName = "Granada";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("148")) {
							clubName = "Levante";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("152")) {
							clubName = "Málaga";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("144")) {
							clubName = "Rayo Vallecano";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("154")) {
							clubName = "Real Madrid";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("140")) {
							clubName = "Real Sociedad";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("151")) {
							clubName = "Sevilla";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("233")) {
							clubName = "UD Almería";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("141")) {
							clubName = "Valencia";
						} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("156")) {
							clubName = "Villarreal";
						}
						mArrTeams.add(clubName);
					}
					// Sorting also moves "All", which stays at position 0 only while no club name
					// sorts before it in String order. For example, "All", "Barcelona" and
					// "Athletic" sort as All, Athletic, Barcelona, since "All" precedes "Athletic"
					// at the second letter.
					Collections.sort(mArrTeams);
					mSpinAdapter = new SpinnerAdapter(getActivity(), mArrTeams, -1);
					mSpinTeams.setAdapter(mSpinAdapter);
					// Restores the position chosen before the view was rebuilt; positions index
					// this sorted list, so they point at the same club only if the club list is
					// unchanged.
					if (mLastSelectedClub > -1) {
						mSpinTeams.setSelection(mLastSelectedClub);
					}
				}

				@Override
				public void onError() {

				}
			});
		} else {
			// Same table and steps as the callback above, run at once on the stored club list.
			if (GlobalValue.arrRankClubs != null) {
				for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
					String clubName = GlobalValue.arrRankClubs.get(i).getmNameClubs();
					if (GlobalValue.arrRankClubs.get(i).getmId().equals("143")) {
						clubName = "Athletic";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("145")) {
						clubName = "Atlético Madrid";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("155")) {
						clubName = "Barcelona";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("357")) {
						clubName = "Celta";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("1090")) {
						clubName = "Córdoba";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("232")) {
						clubName = "Deportivo";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("1089")) {
						clubName = "Eibar";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("840")) {
						clubName = "Elche";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("150")) {
						clubName = "Espanyol";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("147")) {
						clubName = "Getafe";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("137")) {
						clubName = "Granada";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("148")) {
						clubName = "Levante";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("152")) {
						clubName = "Málaga";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("144")) {
						clubName = "Rayo Vallecano";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("154")) {
						clubName = "Real Madrid";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("140")) {
						clubName = "Real Sociedad";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("151")) {
						clubName = "Sevilla";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("233")) {
						clubName = "UD Almería";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("141")) {
						clubName = "Valencia";
					} else if (GlobalValue.arrRankClubs.get(i).getmId().equals("156")) {
						clubName = "Villarreal";
					}
					mArrTeams.add(clubName);
				}
				Collections.sort(mArrTeams);
				mSpinAdapter = new SpinnerAdapter(getActivity(), mArrTeams, -1);
				mSpinTeams.setAdapter(mSpinAdapter);
				if (mLastSelectedClub > -1) {
					mSpinTeams.setSelection(mLastSelectedClub);
				}
			}
		}
	}

	/**
	 * Fills the round spinner with "All" and "Round 1" to "Round 38", so each position equals its
	 * round number. The selection prefers the last chosen position, then the learned current
	 * round, then position 1. mCurrentRound is also handed to SpinnerAdapter.
	 */
	private void initDurations() {
		Log.e(TAG, "initDuration() is called");
		ArrayList<String> mArrDuration = new ArrayList<String>();
		mArrDuration.add("All");
		for (int i = 1; i <= 38; i++) {
			mArrDuration.add("Round " + i);
		}
		mSpinAdapter = new SpinnerAdapter(getActivity(), mArrDuration, mCurrentRound);
		mSpinDuration.setAdapter(mSpinAdapter);
		if (mLastSelectedRound > -1) {
			mSpinDuration.setSelection(mLastSelectedRound);
		} else {
			if (mCurrentRound > -1) {
				mSpinDuration.setSelection(mCurrentRound);
			} else {
				mSpinDuration.setSelection(1);
			}
		}
	}

	/**
	 * Fetches online when NetworkUtility reports a network, otherwise reads the stored response
	 * for the same round.
	 */
	private void initMatchesByRound() {
		Log.e(TAG, "initMatchByRound() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByRoundFromAPI();
		} else {
			getMatchesByRoundFromDB();
		}
	}

	/**
	 * Reads a stored response keyed by the API base URL followed by the method name and mRoundId,
	 * e.g. showMatchListByRound5 for Round 5. With nothing stored, the list keeps what it showed
	 * before.
	 */
	private void getMatchesByRoundFromDB() {
		APIObj apiInfos = DatabaseUtility
				.getResuftFromApi(getActivity(), WebServiceConfig.getApiUrl() + "showMatchListByRound" + mRoundId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}

	/**
	 * While mCurrentRound is -1, the request sends round "0" instead of mRoundId, and the round of
	 * the first returned match becomes mCurrentRound, so the parsed list must not be empty. For
	 * example, a first match in round "7" gives mCurrentRound 7 and selects position 7, "Round 7".
	 * Later calls send mRoundId.
	 */
	private void getMatchesByRoundFromAPI() {
		if (mCurrentRound == -1) {
			ModelManager.getMatchesByRound(getActivity(), "0", true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
					setDataForListView();
					mCurrentRound = Integer.valueOf(GlobalValue.arrSchedule.get(0).getmRound());
					// initDurations restores mLastSelectedRound when it is set, so the explicit
					// setSelection after it is what moves the spinner to the current round.
					initDurations();
					mSpinDuration.setSelection(mCurrentRound);
				}

				@Override
				public void onError() {

				}
			});
		} else {
			ModelManager.getMatchesByRound(getActivity(), mRoundId, true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object object) {
					String json = (String) object;
					GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
					setDataForListView();
				}

				@Override
				public void onError() {

				}
			});
		}
	}

	/**
	 * Same online-or-stored choice as initMatchesByRound, for mClubId across all rounds.
	 */
	private void initMatchesByClub() {
		Log.e(TAG, "initMatchByClub() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByClubFromAPI();
		} else {
			getMatchesByClubFromDB();
		}
	}

	/**
	 * The stored key ends in the club id, e.g. showMatchListByClub155 for club "155".
	 */
	private void getMatchesByClubFromDB() {
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),
				WebServiceConfig.getApiUrl() + "showMatchListByClub" + mClubId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		}
	}

	private void getMatchesByClubFromAPI() {
		ModelManager.getMatchesByClub(getActivity(), mClubId, true, new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				String json = (String) object;
				GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
				setDataForListView();
			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * Same online-or-stored choice, for the pair mClubId and mRoundId.
	 */
	private void initMatchesByClubnRound() {
		Log.e(TAG, "initMatchByClubnRound() is Called");
		if (NetworkUtility.getInstance(getActivity()).isNetworkAvailable()) {
			getMatchesByClubnRoundFromAPI();
		} else {
			getMatchesByClubnRoundFromDB();
		}
	}

	/**
	 * The key joins club and round with an underscore, e.g. club "155" and round "5" give
	 * showMatchListByClubAndRound155_5. Unlike the other two stored lookups, a miss here shows a
	 * short toast.
	 */
	private void getMatchesByClubnRoundFromDB() {
		APIObj apiInfos = DatabaseUtility.getResuftFromApi(getActivity(),
				WebServiceConfig.getApiUrl() + "showMatchListByClubAndRound" + mClubId + "_" + mRoundId);
		Log.e(TAG, "apiinfoaaa " + apiInfos);
		if (apiInfos != null) {
			String json = apiInfos.getmResult();
			GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
			setDataForListView();
		} else {
			Toast.makeText(getActivity(), "Have no data offline", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Like the other online fetches, it parses into GlobalValue.arrSchedule and rebuilds the
	 * adapter on success, and leaves the list unchanged on error.
	 */
	private void getMatchesByClubnRoundFromAPI() {
		ModelManager.getMatchesByClubAndRound(getActivity(), mClubId, mRoundId, true,
				new ModelManagerListener() {

					@Override
					public void onSuccess(Object object) {
						String json = (String) object;
						GlobalValue.arrSchedule = ParserUtils.parserSchedule(json);
						setDataForListView();
					}

					@Override
					public void onError() {

					}
				});
	}

	/**
	 * Builds a new adapter over the current GlobalValue.arrSchedule on each call. Every assignment
	 * to that list in this class is followed by this call, which keeps list rows matching the
	 * indexes the click listener reads.
	 */
	private void setDataForListView() {
		mMatchsAdapter = new ScheduleMatchsAdapter(getActivity(), GlobalValue.arrSchedule);
		mLvMatchs.setAdapter(mMatchsAdapter);
	}

	OnItemClickListener onListItemClick = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped position indexes GlobalValue.arrSchedule directly. The match goes into
			// both mMatchObj, which checkMatchTime reads, and MatchDetailActivity.currentMatch. A
			// result of 0 or more, meaning kick-off is now or past, opens the played-match screen.
			mMatchObj = GlobalValue.arrSchedule.get(position);
			MatchDetailActivity.currentMatch = mMatchObj;
			if (checkMatchTime() >= 0) {
				startActivity(new Intent(getActivity(), MatchDetailActivity.class));
			} else {
				startActivity(new Intent(getActivity(), MatchDetailNotPlayedActivity.class));
			}
		}
	};

	OnItemSelectedListener onSpinClubItemSelected = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The loop compares the selected name with the fixed table and, for names outside it,
			// with the server name of club i. A match leaves mClubId set to that club's id, and a
			// name matching nothing keeps the previous id until position 0 resets it below.
			mLastSelectedClub = mSpinTeams.getSelectedItemPosition();
			// This table must match the id-to-name table in initTeams, including accents. A name
			// with no entry here is a club that keeps its server name, found in arrRankClubs.
			for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
				if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Athletic")) {
					mClubId = "143";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Atlético Madrid")) {
					mClubId = "145";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Barcelona")) {
					mClubId = "155";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Celta")) {
					mClubId = "357";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Córdoba")) {
					mClubId = "1090";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Deportivo")) {
					mClubId = "232";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Eibar")) {
					mClubId = "1089";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Elche")) {
					mClubId = "840";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Espanyol")) {
					mClubId = "150";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Getafe")) {
					mClubId = "147";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Granada")) {
					mClubId = "137";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Levante")) {
					mClubId = "148";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Málaga")) {
					mClubId = "152";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Rayo Vallecano")) {
					mClubId = "144";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Real Madrid")) {
					mClubId = "154";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Real Sociedad")) {
					mClubId = "140";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Sevilla")) {
					mClubId = "151";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("UD Almería")) {
					mClubId = "233";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Valencia")) {
					mClubId = "141";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase("Villarreal")) {
					mClubId = "156";
				} else if (mSpinTeams.getSelectedItem().toString().equalsIgnoreCase(GlobalValue.arrRankClubs.get(i).getmNameClubs())) {
					mClubId = GlobalValue.arrRankClubs.get(i).getmId();
				}
			}
			// With All clubs and All rounds both chosen, nothing is loaded here; the round spinner
			// is moved to mCurrentRound instead, and its listener does the loading.
			if (mSpinTeams.getSelectedItemPosition() == 0) {
				mClubId = "0";
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					mSpinDuration.setSelection(mCurrentRound);
				} else {
					initMatchesByRound();
				}
			} else {
				if (mSpinDuration.getSelectedItemPosition() == 0) {
					initMatchesByClub();
				} else {
					initMatchesByClubnRound();
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	OnItemSelectedListener onSpinRoundItemSelected = new OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The round id is the position itself, since position n shows Round n. All clubs with
			// All rounds is not loaded: the club spinner is moved to position 1, the first club
			// after "All", and the club listener then loads that club for every round.
			mLastSelectedRound = mSpinDuration.getSelectedItemPosition();
			mRoundId = mSpinDuration.getSelectedItemPosition() + "";
			if (mSpinDuration.getSelectedItemPosition() == 0) {

				if (mSpinTeams.getSelectedItemPosition() == 0) {
					mSpinTeams.setSelection(1);
				} else {
					initMatchesByClub();
				}
			} else {
				if (mSpinTeams.getSelectedItemPosition() == 0) {
					initMatchesByRound();
				} else {
					initMatchesByClubnRound();
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	// Minutes between now and the kick-off of mMatchObj; negative while the match is still ahead.
	public static long checkMatchTime() {
		Calendar cal = Calendar.getInstance();
		String strCurrentTime = DateTimeUtility.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm");
		String strMatchTime = mMatchObj.getmTime();

		// Both strings are split at their first space into a date part joined by '-' and a time
		// part joined by ':'. mTime must therefore look like "yyyy-MM-dd HH:mm", and anything
		// after the minutes is ignored. Formatting the current time first puts both values through
		// the same parsing and drops its seconds.
		String[] arrCurrentDate = strCurrentTime
				.substring(0, strCurrentTime.indexOf(" ", 0))
				.trim()
				.split("-");
		String[] arrCurrentTime = strCurrentTime.substring(strCurrentTime.indexOf(" ", 0)).trim()
				.split(":");
		String[] arrMatchDate = strMatchTime.substring(0, strMatchTime.indexOf(" ", 0)).trim()
				.split("-");
		String[] arrMatchTime = strMatchTime.substring(strMatchTime.indexOf(" ", 0)).trim()
				.split(":");

		// The deprecated java.util.Date field constructor takes years since 1900 and a zero-based
		// month, hence the -1900 and -1. Both values are built the same way in local time, so the
		// difference depends only on the parsed fields.
		int currentYear = Integer.valueOf(arrCurrentDate[0]) - 1900;
		int currentMonth = Integer.valueOf(arrCurrentDate[1]) - 1;
		int currentDate = Integer.valueOf(arrCurrentDate[2]);
		int currentHour = Integer.valueOf(arrCurrentTime[0]);
		int currentMinute = Integer.valueOf(arrCurrentTime[1]);
		int matchYear = Integer.valueOf(arrMatchDate[0]) - 1900;
		int matchMonth = Integer.valueOf(arrMatchDate[1]) - 1;
		int matchDate = Integer.valueOf(arrMatchDate[2]);
		int matchHour = Integer.valueOf(arrMatchTime[0]);
		int matchMinute = Integer.valueOf(arrMatchTime[1]);

		Date currentTime = new Date(currentYear, currentMonth, currentDate, currentHour,
				currentMinute);
		Date matchTime = new Date(matchYear, matchMonth, matchDate, matchHour, matchMinute);

		// For example, now at 20:00 with kick-off at 21:30 the same day gives -90, sending the
		// click listener to the not-played screen; at 21:30 exactly the result is 0 and the
		// played-match screen opens.
		return DateTimeUtility.getDateDiff(currentTime, matchTime, TimeUnit.MINUTES);
	}

}
