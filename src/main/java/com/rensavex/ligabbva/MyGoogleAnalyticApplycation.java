package com.rensavex.ligabbva;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sets up the shared Analytics instance and tracker once per process, before any activity is
 * created.
 */
public class MyGoogleAnalyticApplycation extends Application {

	/**
	 * Queued hits are dispatched every 5 seconds.
	 */
	private static final int GA_DISPATCH_PERIOD = 5;
	private static final boolean GA_IS_DRY_RUN = false;
	private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;
	private static final String GOOGLE_ANALYTIC_KEY = "UA-XXXXXXXX-X";

	private static final String TRACKING_PREF_KEY = "trackingPreference";
    private static GoogleAnalytics mGa;
    private static Tracker mTracker;
    private SharedPreferences.OnSharedPreferenceChangeListener mTrackingListener;

    /**
     * We initialize the Google Analytics tracker and instance, which you pass your ID,
     * along with several other settings (dispatch period, dry-run mode and
     * logger verbosity).
     */
    private void initializeGa() {
    	// Create tracker instance.
        mGa = GoogleAnalytics.getInstance(this);
        mTracker = mGa.getTracker(GOOGLE_ANALYTIC_KEY);
        
        // Set dispatch period.
        GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
        
        // Set dryRun flag.
        mGa.setDryRun(GA_IS_DRY_RUN);
        
        // Set Logger verbosity.
        mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);
        
        SharedPreferences userPrefs =  
        		PreferenceManager.getDefaultSharedPreferences(this);
        // Opt-out follows the tracking preference only when that preference changes. The value
        // already stored is not applied at startup.
        // Preferences hold their listeners weakly, so a field keeps this one.
        mTrackingListener =
    		new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				if(key.equals(TRACKING_PREF_KEY)) {
					// A missing preference counts as false, which means the user is not opted out.
					GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(sharedPreferences.getBoolean(key, false));
				}
			}
		};
        userPrefs.registerOnSharedPreferenceChangeListener(mTrackingListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeGa();
        
    }
    
    /**
     * Returns null until onCreate has run.
     */
    public static Tracker getGaTracker() {
        return mTracker;
    }

    public static GoogleAnalytics getGaInstance() {
        return mGa;
    }
}
