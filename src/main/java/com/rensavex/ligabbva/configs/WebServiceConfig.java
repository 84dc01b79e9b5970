package com.rensavex.ligabbva.configs;

/**
 * The league API's base address, from which every request URL and cache key is built. The system
 * property "ligabbva.api.url" points it elsewhere (a run or a test at this machine).
 */
public class WebServiceConfig {
	public static final String API_URL_PROPERTY = "ligabbva.api.url";
	public static final String DEFAULT_API_URL = "http://203.0.113.5/league-spa/league/index.php/api/";

	public static String getApiUrl() {
		return System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
	}
}
