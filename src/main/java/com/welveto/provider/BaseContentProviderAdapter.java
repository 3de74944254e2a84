/*
 * Wraps a single SQLite table for the provider: the subclass declares its columns and column
 * types, and the adapter builds the CREATE TABLE statement from them and forwards insert, query,
 * update and delete to the shared database under its table name.
 */
package com.welveto.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.utils.LOG;

public abstract class BaseContentProviderAdapter {
	public static final String SCHEME = "content://";
	private static final String TAG = "DB";

	private final Uri CONTENT_URI;
	private final String TABLE_NAME;
	private final String TABLE_COLUMNS[];
	private final String COLUMN_TO_TYPE[][];

	private final SQLiteDatabase mDb;

	/**
	 * getColumn and getColumnAndType run here, before a subclass's own field initializers, so they
	 * must return values that do not depend on instance fields.
	 */
	public BaseContentProviderAdapter(SQLiteDatabase db, String tn, Uri uri) {
		mDb = db;
		TABLE_NAME = tn;
		TABLE_COLUMNS = getColumn();
		COLUMN_TO_TYPE = getColumnAndType();
		CONTENT_URI = uri;
	}

	public void createTable() {
		LOG.d(TAG, "createTable " + TABLE_NAME);
		StringBuilder strb = new StringBuilder();
		strb.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
		// Each row is a name and a type joined by a space, with commas between rows:
		// {{"_id","INTEGER PRIMARY KEY"},{"name","TEXT"}} on table t gives CREATE TABLE t (_id
		// INTEGER PRIMARY KEY,name TEXT);.
		for (int i = 0; i < COLUMN_TO_TYPE.length; i++) {
			if (i == (COLUMN_TO_TYPE.length - 1)) {
				strb.append(COLUMN_TO_TYPE[i][0] + " " + COLUMN_TO_TYPE[i][1]);
			} else {
				strb.append(COLUMN_TO_TYPE[i][0] + " " + COLUMN_TO_TYPE[i][1]
				        + ",");
			}
		}
		strb.append(");");
		mDb.execSQL(strb.toString());
	}

	public void clearTable() {
		mDb.delete(TABLE_NAME, null, null);
	}

	public int delete(String selection, String[] selectionArgs) {
		return mDb.delete(TABLE_NAME, selection, selectionArgs);
	}

	public void dropTable() {
		mDb.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}

	public abstract String[] getColumn();

	public abstract String[][] getColumnAndType();

	public Uri insert(ContentValues initialValues) {
		ContentValues cvs;
		if (initialValues != null) {
			cvs = new ContentValues(initialValues);
		} else {
			cvs = new ContentValues();
		}
		long rowId = mDb.insert(TABLE_NAME, null, cvs);
		if (rowId > 0) {
			Uri uri = ContentUris.withAppendedId(CONTENT_URI, rowId);

			return uri;
		}

		throw new SQLException("Failed to insert row into server db");
	}

	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion,
	        int newVersion);

	public Cursor query(String selection, String[] projection,
	        String[] selectionArgs, String sortOrder) {
		// A null projection selects the declared columns rather than every column in the table.
		if (projection == null) {
			projection = TABLE_COLUMNS;
		}
		Cursor cursor = mDb.query(TABLE_NAME, projection, selection,
		        selectionArgs, null, null, sortOrder);

		return cursor;
	}

	public int update(ContentValues values, String selection,
	        String[] selectionArgs) {
		return mDb.update(TABLE_NAME, values, selection, selectionArgs);
	}
}
