/*
 * Holds the ad unit key and the messaging sender ID as shared constants.
 */
package com.rensavex.ligabbva.configs;

public class ConstantKeyAds {
	public static final String ADMOD_KEY ="YOUR_ADMOB_AD_UNIT_ID";
	public static final String SENDER_ID ="YOUR_GCM_SENDER_ID";
}
