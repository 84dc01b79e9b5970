/*
 * Hosts three tabs in the support action bar, each showing one fragment that is built on its first
 * selection and then detached and reattached as the user switches tabs. Before the tabs it makes
 * sure the shared GlobalValue.prefs exists, and after them it starts push registration only when
 * the stored registration id is empty. initBannerAdsOnActivity is a static helper that any
 * activity can call with its own layout.
 */
package com.rensavex.ligabbva.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.widget.LinearLayout;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rensavex.ligabbva.GcmManager;
import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.ConstantKeyAds;
import com.rensavex.ligabbva.configs.FruitySharedPreferences;
import com.rensavex.ligabbva.configs.GlobalValue;
import com.rensavex.ligabbva.configs.UIConfigs;
import com.rensavex.ligabbva.fragments.RankFragment;
import com.rensavex.ligabbva.fragments.ScheduleFragment;
import com.rensavex.ligabbva.fragments.SettingsFragment;
import com.rensavex.ligabbva.utilities.StringUtility;

/**
 * The app's screens as tabs: the schedule, the league table and the settings. It asks for a push
 * registration id while none is stored.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// GlobalValue.prefs is static and shared, so it is built on the first create and reused
		// after any recreation.
		if (GlobalValue.prefs == null) {
			GlobalValue.prefs = new FruitySharedPreferences(this);
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Tabs appear in the order they are added, and the action bar selects the first tab added,
		// so the schedule is shown at start.
		addTab(actionBar, UIConfigs.TAG_SCHEDULE, UIConfigs.STRING_TAB_SCHEDULE, ScheduleFragment.class);
		addTab(actionBar, UIConfigs.TAG_RANK, UIConfigs.STRING_TAB_RANK, RankFragment.class);
		addTab(actionBar, UIConfigs.TAG_SETTINGS, UIConfigs.STRING_TAB_SETTINGS, SettingsFragment.class);

		// GcmManager reads "" while no id is stored, so registration is started on every create
		// until an id has been saved.
		if (StringUtility.isEmpty(new GcmManager(this).getRegid())) {
			GCMRegistrar.register(this, ConstantKeyAds.SENDER_ID);
		}
	}

	/**
	 * A tab that shows a fragment of the given class, kept under the tab's tag while another tab is
	 * shown.
	 */
	private void addTab(ActionBar actionBar, final String tag, String label, final Class<? extends Fragment> screen) {
		actionBar.addTab(actionBar.newTab().setText(label).setTag(tag).setTabListener(new ActionBar.TabListener() {

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
				// Looking the fragment up by the tab's tag lets a later selection reuse the
				// instance kept by detach, so its state survives tab switches; only the first
				// selection builds it from the class name.
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
				if (fragment == null) {
					transaction.add(R.id.fl_tab_content, Fragment.instantiate(MainActivity.this, screen.getName()), tag);
				} else {
					transaction.attach(fragment);
				}
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
				if (fragment != null) {
					transaction.detach(fragment);
				}
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
			}
		}));
	}

	/**
	 * Puts a banner ad into the layout with the given id.
	 */
	public static void initBannerAdsOnActivity(Activity activity, int layoutId) {
		AdView adView = new AdView(activity);
		adView.setAdUnitId(ConstantKeyAds.ADMOD_KEY);
		adView.setAdSize(AdSize.BANNER);
		((LinearLayout) activity.findViewById(layoutId)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
