package com.rensavex.ligabbva.utilities;

public class StringUtility {
	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
