/*
 * Declares the custom C2D_MESSAGE permission name as a string constant.
 */
package com.rensavex.ligabbva;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "fruity.pt.ligabbva.permission.C2D_MESSAGE";
	}
}
