/*
 * Shows the standings and background text for the club held in the static currentClub. onCreate
 * picks a title by matching the club id against fixed id strings, binds the views, fills the stat
 * labels from the club object, and loads a text asset chosen by the same id. That id lookup also
 * appends a path segment to url, which the button opens in a browser, so the button's target is
 * complete only after onCreate has run. A banner ad is attached last.
 */
package com.rensavex.ligabbva.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.fragments.TimeLineFragment;
import com.rensavex.ligabbva.objects.RankClubsObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ClubDetailActivity extends ActionBarActivity {
	private ImageView mLogo;
	private TextView mLblPlayed;
	private TextView mLblWin;
	private TextView mLblDraw;
	private TextView mLblLose;
	private TextView mLblPoint;
	private TextView mLblGd;
	private TextView mLblInfo;
	private Button mBtnViewDetail;

	/**
	 * Callers must set this before starting the activity; onCreate dereferences it at once, so a
	 * null here throws.
	 */
	public static RankClubsObj currentClub;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_club_detail);
		// The title defaults to the club's own name, and only the ids listed below override it.
		// For example, id "155" becomes "Barcelona", while any unlisted id keeps the value from
		// getmNameClubs().
		String clubName = currentClub.getmNameClubs();
		if (currentClub.getmId().equals("143")) {
			clubName = "Athletic";
		} else if (currentClub.getmId().equals("145")) {
			clubName = "Atlético Madrid";
		} else if (currentClub.getmId().equals("155")) {
			clubName = "Barcelona";
		} else if (currentClub.getmId().equals("357")) {
			clubName = "Celta";
		} else if (currentClub.getmId().equals("1090")) {
			clubName = "Córdoba";
		} else if (currentClub.getmId().equals("232")) {
			clubName = "Deportivo";
		} else if (currentClub.getmId().equals("1089")) {
			clubName = "Eibar";
		} else if (currentClub.getmId().equals("840")) {
			clubName = "Elche";
		} else if (currentClub.getmId().equals("150")) {
			clubName = "Espanyol";
		} else if (currentClub.getmId().equals("147")) {
			clubName = "Getafe";
		} else if (currentClub.getmId().equals("137")) {
			clubName = "Granada";
		} else if (currentClub.getmId().equals("148")) {
			clubName = "Levante";
		} else if (currentClub.getmId().equals("152")) {
			clubName = "Málaga";
		} else if (currentClub.getmId().equals("144")) {
			clubName = "Rayo Vallecano";
		} else if (currentClub.getmId().equals("154")) {
			clubName = "Real Madrid";
		} else if (currentClub.getmId().equals("140")) {
			clubName = "Real Sociedad";
		} else if (currentClub.getmId().equals("151")) {
			clubName = "Sevilla";
		} else if (currentClub.getmId().equals("233")) {
			clubName = "UD Almería";
		} else if (currentClub.getmId().equals("141")) {
			clubName = "Valencia";
		} else if (currentClub.getmId().equals("156")) {
			clubName = "Villarreal";
		}
		getSupportActionBar().setTitle(clubName);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// initControls must run first, because initData and getClubsInformation both write into
		// the views it looks up.
		initControls();
		initData();
		getClubsInformation(currentClub.getmId());

		MainActivity.initBannerAdsOnActivity(ClubDetailActivity.this, R.id.ll_admob);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int menuItemId = item.getItemId();
		// The action-bar up arrow closes this screen, but the event is still passed on to the
		// superclass.
		if (menuItemId == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	private void initControls() {
		mLogo = (ImageView) findViewById(R.id.img_club_detail);
		mLblDraw = (TextView) findViewById(R.id.lbl_value_draw);
		mLblGd = (TextView) findViewById(R.id.lbl_value_goal_difference);
		mLblLose = (TextView) findViewById(R.id.lbl_value_lose);
		mLblPlayed = (TextView) findViewById(R.id.lbl_value_played);
		mLblPoint = (TextView) findViewById(R.id.lbl_value_point);
		mLblWin = (TextView) findViewById(R.id.lbl_value_win);
		mLblInfo = (TextView) findViewById(R.id.lbl_club_info);
		mBtnViewDetail = (Button) findViewById(R.id.btn_view_club_detail);
		// The listener reads url when it is clicked, so it sees the club suffix that
		// getClubsInformation appends after this point.
		mBtnViewDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// ActivityNotFoundException is thrown when no installed app can handle the
					// view intent; the user then gets a short toast instead.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
			    } catch (ActivityNotFoundException e) {
			        // No browser found.
			        Toast.makeText(ClubDetailActivity.this, "Page has been removed!", Toast.LENGTH_SHORT).show();
			    }
			}
		});

	}

	private void initData() {
		// The logo is chosen by TimeLineFragment's shared id-to-image lookup.
		TimeLineFragment.setLargeLogoClubs(currentClub.getmId(), mLogo);
		// The stats are shown exactly as the club object holds them, with no formatting or
		// arithmetic here.
		mLblDraw.setText(currentClub.getmD());
		mLblGd.setText(currentClub.getmGD());
		mLblLose.setText(currentClub.getmL());
		mLblPlayed.setText(currentClub.getmP());
		mLblPoint.setText(currentClub.getmPTS());
		mLblWin.setText(currentClub.getmW());
	}
	
	/**
	 * This is the base address, and getClubsInformation appends one club segment to it. For
	 * example, id "143" adds "athletic". Because the field belongs to the instance, each new
	 * activity starts again from the base.
	 */
	private String url = "http://www.lfp.es/liga-bbva/";

	private void getClubsInformation(String idClub) {
		AssetManager am = this.getAssets();
		// The asset name and the url suffix are chosen together. An id that is not in the list
		// leaves the path as just the folder name and leaves url unchanged.
		String strFileName = "clubsInfo/";
		if (idClub.equalsIgnoreCase("143")) {
			strFileName += "athletic.txt";
			url += "athletic";
		} else if (idClub.equalsIgnoreCase("145")) {
			strFileName += "atletico.txt";
			url += "atletico";
		} else if (idClub.equalsIgnoreCase("155")) {
			strFileName += "barcelona.txt";
			url += "barcelona";
		} else if (idClub.equalsIgnoreCase("357")) {
			strFileName += "celta.txt";
			url += "celta";
		} else if (idClub.equalsIgnoreCase("1090")) {
			strFileName += "cordoba.txt";
			url += "cordoba";
		} else if (idClub.equalsIgnoreCase("232")) {
			strFileName += "deportivo.txt";
			url += "deportivo";
		} else if (idClub.equalsIgnoreCase("1089")) {
			strFileName += "eibar.txt";
			url += "eibar";
		} else if (idClub.equalsIgnoreCase("840")) {
			strFileName += "elche.txt";
			url += "elche";
		} else if (idClub.equalsIgnoreCase("150")) {
			strFileName += "espanyol.txt";
			url += "espanyol";
		} else if (idClub.equalsIgnoreCase("147")) {
			strFileName += "getafe.txt";
			url += "getafe";
		} else if (idClub.equalsIgnoreCase("137")) {
			strFileName += "granada.txt";
			url += "granada";
		} else if (idClub.equalsIgnoreCase("148")) {
			strFileName += "levante.txt";
			url += "levante";
		} else if (idClub.equalsIgnoreCase("152")) {
			strFileName += "malaga.txt";
			url += "malaga";
		} else if (idClub.equalsIgnoreCase("144")) {
			strFileName += "rayo.txt";
			url += "rayo";
		} else if (idClub.equalsIgnoreCase("154")) {
			strFileName += "real-madrid.txt";
			url += "real-madrid";
		} else if (idClub.equalsIgnoreCase("140")) {
			strFileName += "real-sociedad.txt";
			url += "real-sociedad";
		} else if (idClub.equalsIgnoreCase("151")) {
			strFileName += "sevilla.txt";
			url += "sevilla";
		} else if (idClub.equalsIgnoreCase("233")) {
			strFileName += "almeria.txt";
			url += "almeria";
		} else if (idClub.equalsIgnoreCase("141")) {
			strFileName += "valencia.txt";
			url += "valencia";
		} else if (idClub.equalsIgnoreCase("156")) {
			strFileName += "villarreal.txt";
			url += "villarreal";
		}
		try {
			InputStream is = am.open(strFileName);
			if (is != null) {
				// The asset bytes are decoded as ISO-8859-1, so the text files must use that
				// encoding for accented characters to display correctly.
				InputStreamReader inputreader = new InputStreamReader(is, "ISO-8859-1");
				BufferedReader buffreader = new BufferedReader(inputreader);
				String line = "";
				String strInfo = "";
				// readLine strips each line ending, so "\n" is added back to keep the file's line
				// breaks. This also leaves a trailing newline in the label.
				while ((line = buffreader.readLine()) != null) {
					strInfo += line + "\n";
				}
				buffreader.close();
				mLblInfo.setText(strInfo);
			}
		} catch (IOException ex) {
			// If the read fails, for example because the asset is missing, only the stack trace is
			// printed and the info label keeps its layout text.
			ex.printStackTrace();
		}
	}
}
