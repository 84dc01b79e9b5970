/*
 * Caches API replies in one SQLite table keyed by request text; each method opens the database,
 * makes sure the table exists, runs one query or write, and closes it again. A key is added once
 * with insertApi and changed afterwards with updateResuft_Api, since insert rejects a key that is
 * already present.
 */
package com.rensavex.ligabbva.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rensavex.ligabbva.objects.APIObj;

/**
 * The offline cache: one table of request keys and the last reply stored under each.
 */
public class DatabaseUtility {
	private static final String DATABASE_NAME = "ligabbva.db";
	private static final String TABLE_API = "api";
	private static final String COLUMN_API = "api";
	private static final String COLUMN_RESULT = "result";

	private static SQLiteDatabase open(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		// Running this on every open creates the table the first time and changes nothing
		// afterwards, so no method depends on being called after another.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_API + " (" + COLUMN_API + " TEXT PRIMARY KEY, "
				+ COLUMN_RESULT + " TEXT)");
		return db;
	}

	public boolean checkExistsApi(Context context, String api) {
		SQLiteDatabase db = open(context);
		Cursor cursor = db.query(TABLE_API, new String[] { COLUMN_API }, COLUMN_API + " = ?", new String[] { api },
				null, null, null);
		boolean exists = cursor.moveToFirst();
		cursor.close();
		db.close();
		return exists;
	}

	public boolean insertApi(Context context, APIObj apiObj) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_API, apiObj.getmApi());
		values.put(COLUMN_RESULT, apiObj.getmResult());
		SQLiteDatabase db = open(context);
		// The key column is the primary key, so inserting a key already stored fails, returns -1
		// and becomes false.
		long row = db.insert(TABLE_API, null, values);
		db.close();
		return row != -1;
	}

	public static boolean updateResuft_Api(Context context, String result, String api) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_RESULT, result);
		SQLiteDatabase db = open(context);
		int rows = db.update(TABLE_API, values, COLUMN_API + " = ?", new String[] { api });
		db.close();
		// False when no row has the key; update never adds a row.
		return rows > 0;
	}

	/**
	 * Null when nothing is stored for the key.
	 */
	public static APIObj getResuftFromApi(Context context, String api) {
		SQLiteDatabase db = open(context);
		// Rows whose stored result is null are excluded, so such a key reads as null here although
		// checkExistsApi reports it as present.
		Cursor cursor = db.query(TABLE_API, new String[] { COLUMN_RESULT }, COLUMN_API + " = ? AND " + COLUMN_RESULT
				+ " IS NOT NULL", new String[] { api }, null, null, null);
		APIObj apiObj = null;
		if (cursor.moveToFirst()) {
			apiObj = new APIObj();
			apiObj.setmApi(api);
			apiObj.setmResult(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return apiObj;
	}
}
