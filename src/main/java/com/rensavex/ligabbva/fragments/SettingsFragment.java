/*
 * Lets the user set auto-refresh, the refresh interval in minutes, match notifications and a list
 * of favourite clubs, and saves each choice at once through the shared preferences wrapper in
 * GlobalValue. onCreateView first wires the controls from saved values, then builds the favourites
 * dialog. That dialog keeps arrFav in step with its checkboxes and, when dismissed, writes the ids
 * as the "favTeams" string and registers notifications through ModelManager. Other screens read
 * the same preference keys, so key names and value formats here must stay in line with them.
 */
package com.rensavex.ligabbva.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.FruitySharedPreferences;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.modelmanager.ModelManager;

import java.util.ArrayList;

public class SettingsFragment extends Fragment {

	private View view;
	private SeekBar mSkbar;
	private CheckBox mChkAutoRefresh;
	private CheckBox mChkGetNotification;
	private TextView mLblChooseFav;
	private TextView mLblOtherApp;
	private Button mBtnOtherApp;
	/**
	 * Club ids of the ticked dialog checkboxes as strings, in the order they were ticked; joined
	 * into "favTeams" when the dialog closes.
	 */
	private ArrayList<String> arrFav;
	/**
	 * Rebuilt on each onCreateView with this screen's activity.
	 */
	private Dialog dialogFav;
	/**
	 * Static, so it is shared by every instance; it is reset to empty at the start of each dismiss
	 * before being rebuilt.
	 */
	static String strFav = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Creates the wrapper only once and keeps it in GlobalValue, where other screens read the
		// same instance.
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(getActivity());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		view = inflater.inflate(R.layout.fragment_settings, container, false);
		
		initControls();
		// createDialog reads GlobalValue.arrRankClubs and the saved "favTeams", so the club list
		// must already be loaded; the dialog is only built here and is shown later from the
		// favourites label.
		createDialog();
		
		return view;
	}

	private void initControls() {
		mSkbar = (SeekBar) view.findViewById(R.id.skbar_minute_refresh);
		mChkAutoRefresh = (CheckBox) view.findViewById(R.id.chk_auto_refresh);
		mChkGetNotification = (CheckBox) view.findViewById(R.id.chk_getNotification);
		mLblChooseFav = (TextView) view.findViewById(R.id.lbl_fav_teams);
		mLblOtherApp = (TextView)view.findViewById(R.id.jdf_string);
		mBtnOtherApp = (Button)view.findViewById(R.id.jdf);
		
		mChkAutoRefresh.setChecked(GlobalValue.prefs.getBooleanValue("autoRefresh"));
		// "progressValue" holds minutes counted from 1, while the bar's progress counts from 0: a
		// stored 5 gives progress 4 and the label "after 5 minutes".
		mSkbar.setProgress(GlobalValue.prefs.getIntValue("progressValue") - 1);
		// Restored before the listener below is attached, so this does not call
		// registerNotification.
		mChkGetNotification.setChecked(GlobalValue.prefs.getBooleanValue("getNotification"));
		
		// The label is restored from the saved text rather than rebuilt, so it shows what was on
		// screen when the value was last saved.
		if(GlobalValue.prefs.getBooleanValue("autoRefresh")){
			mSkbar.setVisibility(View.VISIBLE);
			mChkAutoRefresh.setText(GlobalValue.prefs.getStringValue("textMinuteRefresh"));
		}else{
			mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh));
		}
		
		mChkAutoRefresh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				if (isChecked) {
					mSkbar.setVisibility(View.VISIBLE);
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh) + " after " + (mSkbar.getProgress() + 1) + " minutes");
					// Saved so the next onCreateView can show the same "after N minutes" label.
					GlobalValue.prefs.putStringValue("textMinuteRefresh", mChkAutoRefresh.getText().toString());
				} else {
					mSkbar.setVisibility(View.GONE);
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh));
				}
				
				GlobalValue.prefs.putBooleanValue("autoRefresh", isChecked);
				// The interval is saved in both branches, so turning auto-refresh off keeps the
				// slider position for the next time it is turned on.
				GlobalValue.prefs.putIntValue("progressValue", mSkbar.getProgress() + 1);
			}
		});
		
		mSkbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Values are persisted only when a drag ends; during the drag just the label
				// changes.
				GlobalValue.prefs.putIntValue("progressValue", seekBar.getProgress() + 1);
				GlobalValue.prefs.putStringValue("textMinuteRefresh", mChkAutoRefresh.getText().toString());
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only the label follows the drag, and only while the bar is shown, that is while
				// auto-refresh is on.
				if (seekBar.getVisibility() == View.VISIBLE) {
					mChkAutoRefresh.setText(getActivity().getResources().getString(R.string.text_auto_refresh) + " after " + (progress + 1) + " minutes");
				}
			}
		});
		
		mChkGetNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				GlobalValue.prefs.putBooleanValue("getNotification", isChecked);
				String getNotification;
				if (isChecked) {
					getNotification = "1";
					mLblChooseFav.setVisibility(View.VISIBLE);
				} else {
					getNotification = "0";
					mLblChooseFav.setVisibility(View.GONE);
					
				}
				
				// The server gets "1" or "0" together with the favourites string currently saved.
				ModelManager.registerNotification(getActivity(), getNotification, GlobalValue.prefs.getStringValue("favTeams"));
			}
		});
		
		mLblChooseFav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogFav.show();
				// The flag is set after the dialog was already built, so it only changes how the
				// next createDialog pre-ticks the boxes.
				GlobalValue.prefs.putBooleanValue("firstDialog", true);
			}
		});
		
		mBtnOtherApp.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(v.getId() == R.id.jdf) {
					Uri uri = Uri.parse("market://details?id=com.rensavex.soccergame");
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
			}});
	}
	
	private void createDialog() {
		
		arrFav = new ArrayList<String>();
		dialogFav = new Dialog(getActivity());
		dialogFav.setContentView(R.layout.dialog_favourite_teams);
		dialogFav.setTitle("Favourites");
		
		LinearLayout llFav = (LinearLayout) dialogFav.findViewById(R.id.ll_fav_teams);
		TableRow row;
		CheckBox chkFav;
		
		// Shared by every club checkbox; it adds or removes the box's id as a string, and
		// remove(Object) drops the first equal entry.
		CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					arrFav.add(buttonView.getId() + "");
				} else {
					arrFav.remove(buttonView.getId() + "");
				}
				
				Log.e("size", "" + arrFav.size());
				
				
			}
		};
		
		//get favorite teams to check again
		ArrayList<String> arr = new ArrayList<String>();
		// With a saved value of "12,7," the split gives ["12","7"], because String.split drops
		// trailing empty strings; an empty value gives [""], which matches no checkbox id.
		String[] arrSplit = GlobalValue.prefs.getStringValue("favTeams").split(",");
		for (int j = 0; j < arrSplit.length; j++) {
			arr.add(arrSplit[j]);
		}
		
		for (int i = 0; i < GlobalValue.arrRankClubs.size(); i++) {
			row = new TableRow(getActivity());
			row.setId(i);
			row.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			
			chkFav = new CheckBox(getActivity());
			chkFav.setOnCheckedChangeListener(changeListener);
			// The checkbox id is the club id parsed as an int, so a non-numeric club id throws
			// NumberFormatException; arrFav stores the id in string form again.
			chkFav.setId(Integer.valueOf(GlobalValue.arrRankClubs.get(i).getmId()));
			chkFav.setText(GlobalValue.arrRankClubs.get(i).getmNameClubs());
			// Before the dialog has ever been opened, every box starts ticked, and since the
			// listener is already attached each setChecked(true) adds that id to arrFav.
			if(!GlobalValue.prefs.getBooleanValue("firstDialog")) chkFav.setChecked(true);
			else{
				// A new checkbox starts unticked and the listener fires only on a change, so
				// setChecked(false) adds nothing and setChecked(true) adds the id through the
				// listener.
				if(arr.contains("" + chkFav.getId())) chkFav.setChecked(true);
				else chkFav.setChecked(false);
			
				// The listener has usually added the id already; the contains check keeps it from
				// being added twice.
				if(chkFav.isChecked() && !arrFav.contains("" + chkFav.getId())) arrFav.add("" + chkFav.getId());
			}
			
			row.addView(chkFav);
			
			llFav.addView(row);
		}
		
		Button btnOk = (Button) dialogFav.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogFav.dismiss();
			}
		});
		
		dialogFav.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Runs for the OK button and for any other dismissal: arrFav ["12","7"] becomes
				// "12,7,", with a trailing comma.
				strFav = "";
				for (int i = 0; i < arrFav.size(); i++) {
					strFav += arrFav.get(i) + ",";
				}
				
				GlobalValue.prefs.putStringValue("favTeams", strFav);
				// Always sends "1" after the favourites change, whatever the notification checkbox
				// shows.
				ModelManager.registerNotification(getActivity(), "1", GlobalValue.prefs.getStringValue("favTeams"));
				Log.e("Teams", "xxx" + GlobalValue.prefs.getStringValue("favTeams"));
			}
		});
	}
}
