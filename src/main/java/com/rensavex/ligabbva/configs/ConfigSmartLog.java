package com.rensavex.ligabbva.configs;

/**
 * Compile-time constants, so other classes must be recompiled to see a change, and a branch that
 * tests a false flag can be dropped at compile time.
 */
public class ConfigSmartLog {
	//config debug
	public static final boolean DEBUG_MODE = true;
	public static final boolean DEBUG_WS = true; //use true for check call WS
	public static final boolean DEBUG_DB = false;
}
