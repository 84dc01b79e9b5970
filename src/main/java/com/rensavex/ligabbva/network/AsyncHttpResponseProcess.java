package com.rensavex.ligabbva.network;

/**
 * Gets the reply body of an AsyncHttpGet, or null when the request failed.
 */
public interface AsyncHttpResponseProcess {
	public void processIfResponseSuccess(String response);
}
