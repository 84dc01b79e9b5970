/*
 * Runs one GET: the progress dialog, when asked for, appears on the main thread before the
 * request, the request and the body read run in the background, and the dialog is dismissed before
 * the body, or null, is passed on. Any failure, a non-200 status included, ends as a null response
 * rather than an exception.
 */
package com.rensavex.ligabbva.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rensavex.ligabbva.configs.UIConfigs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * GETs a URL with the parameters as its query string, on a background thread, and hands the reply
 * body (null when the request fails) to the process on the main thread. While isProgress is true a
 * progress dialog shows UIConfigs.STRING_LOADING.
 */
public class AsyncHttpGet extends AsyncTask<String, Void, String> {
	private static final String TAG = "AsyncHttpGet";
	/**
	 * Fifteen seconds, applied separately to connecting and to reading.
	 */
	private static final int TIMEOUT_MILLIS = 15000;
	private Context mContext;
	private AsyncHttpResponseProcess mProcess;
	private List<NameValuePair> mParams;
	private boolean mIsProgress;
	private ProgressDialog mProgressDialog;

	public AsyncHttpGet(Context context, AsyncHttpResponseProcess process, List<NameValuePair> params,
			boolean isProgress) {
		mContext = context;
		mProcess = process;
		mParams = params;
		mIsProgress = isProgress;
	}

	@Override
	protected void onPreExecute() {
		if (mIsProgress) {
			mProgressDialog = ProgressDialog.show(mContext, null, UIConfigs.STRING_LOADING);
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : mParams) {
				// Names and values are URL-encoded as UTF-8; parameters clubId 7 and roundId 3
				// give "?clubId=7&roundId=3", and an empty list adds nothing.
				query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getName(), "UTF-8"))
						.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			// Only the first URL passed to execute is used.
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0] + query).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// Reads 8 KB chunks until the end of the stream, so a body of any length is
				// collected.
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				// Runs on the success path and the non-200 path alike.
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.e(TAG, "GET " + urls[0] + " failed: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String response) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// The process is called even for a null response, so it must handle failure itself.
		mProcess.processIfResponseSuccess(response);
	}
}
