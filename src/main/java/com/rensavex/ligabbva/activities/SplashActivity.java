/*
 * Startup screen that checks the API URL has been configured. If it has, it posts any stored push
 * registration id to the server when a network is available, then opens MainActivity after 1.5
 * seconds. If the URL still equals the placeholder text, it shows only a toast and schedules no
 * navigation, so the app stays on this screen.
 */
package com.rensavex.ligabbva.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.Toast;

import com.rensavex.ligabbva.GcmManager;
import com.rensavex.ligabbva.R;
import com.rensavex.ligabbva.configs.WebServiceConfig;
import com.rensavex.ligabbva.modelmanager.ModelManager;
import com.rensavex.ligabbva.network.NetworkUtility;
import com.rensavex.ligabbva.utilities.StringUtility;

public class SplashActivity extends ActionBarActivity 
{

	private Handler mHandler;
	private Context self;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.fragment_splash);
		self = this;
		if (WebServiceConfig.getApiUrl().equalsIgnoreCase("replace with your api link"))
		{
			Toast.makeText(self, "Can not load data because the API URL is not configured yet. Please follow the instruction document correctly.", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Network availability gates only the registration upload; the switch to MainActivity
			// is scheduled either way.
			if (NetworkUtility.getInstance(self).isNetworkAvailable())
			{
				GcmManager manager = new GcmManager(self);
				String regId = manager.getRegid();
				// An empty id means no registration is stored yet, so nothing is posted.
				if (!StringUtility.isEmpty(regId))
				{
					ModelManager.postRegistratrionId(self, regId);
					Log.e("xxxxx", "yyyyyyyy" + regId);
				}
			}

			mHandler = new Handler();
			// After the 1500 ms delay, finish removes the splash from the back stack, so pressing
			// Back in MainActivity does not return here.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					Intent intent = new Intent(SplashActivity.this, MainActivity.class);
					startActivity(intent);
					SplashActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
					SplashActivity.this.finish();
				}
			}, 1500);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Leaving the splash within the delay drops the pending switch to MainActivity.
		if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
	}
}
