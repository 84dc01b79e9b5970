/*
 * Shows the league table kept in the static GlobalValue.arrRankClubs, fetching and parsing it only
 * while that list is null so later views reuse it. A tap stores the tapped club in
 * ClubDetailActivity.currentClub and then starts that activity.
 */
package com.rensavex.ligabbva.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.activities.ClubDetailActivity;
import com.rensavex.ligabbva.adapters.RankClubsAdapter;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.json.utils.ParserUtils;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.modelmanager.ModelManagerListener;

/**
 * The league table (GlobalValue.arrRankClubs); tapping a club opens its ClubDetailActivity.
 */
public class RankFragment extends Fragment {
	private ListView mLvClubs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank, container, false);
		mLvClubs = (ListView) view.findViewById(R.id.lv_rank_clubs);
		mLvClubs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the same shared list the adapter was built from, so the
				// tapped row and the stored club match.
				ClubDetailActivity.currentClub = GlobalValue.arrRankClubs.get(position);
				startActivity(new Intent(getActivity(), ClubDetailActivity.class));
			}
		});
		if (GlobalValue.arrRankClubs == null) {
			ModelManager.getClubs(getActivity(), true, new ModelManagerListener() {

				@Override
				public void onSuccess(Object obj) {
					// The parsed list is stored before it is shown, so the next view of this
					// fragment skips the request.
					GlobalValue.arrRankClubs = ParserUtils.parserRankClubs((String) obj);
					showClubs();
				}

				// On failure the list stays null and no adapter is set, so the table stays empty
				// and the next view asks again.
				@Override
				public void onError() {
				}
			});
		} else {
			showClubs();
		}
		return view;
	}

	private void showClubs() {
		mLvClubs.setAdapter(new RankClubsAdapter(getActivity(), GlobalValue.arrRankClubs));
	}
}
