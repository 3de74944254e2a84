/*
 * Defines the download table for the provider base class. The table maps a download URL to a
 * numeric download id. This class gives its content URI, its column names and SQL types, and the
 * upgrade step that adds it. getColumn and getColumnAndType list the same columns in the same
 * order.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.welveto.provider.BaseContentProviderAdapter;

public class DownloadDBAdapter extends BaseContentProviderAdapter{

	/**
	 * Built from the provider authority and the table name, so it matches the path the provider
	 * registers for DOWNLOAD.
	 */
	public static final Uri	CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/" + DownloadDBAdapter.TABLE_NAME);
	
	public static final String TABLE_NAME = "download";
	public static final String KEY_ROWID = BaseColumns._ID;
	public static final String KEY_DOWNLOAD_URL = "download_url";
	public static final String KEY_DOWNLOAD_ID = "download_id";
	public static final String KEY_RESERVE_0 = "reserve_0";
	public static final String KEY_RESERVE_1 = "reserve_1";
	public static final String KEY_RESERVE_2 = "reserve_2";
	
	public DownloadDBAdapter(SQLiteDatabase sqlitedb) {
		super(sqlitedb, DownloadDBAdapter.TABLE_NAME, DownloadDBAdapter.CONTENT_URI);
	}

	@Override
	public String[] getColumn() {
		return new String[] { KEY_ROWID, KEY_DOWNLOAD_URL, KEY_DOWNLOAD_ID, KEY_RESERVE_0, KEY_RESERVE_1, KEY_RESERVE_2 };
	}

	@Override
	public String[][] getColumnAndType() {
		return new String[][]{
			new String[]{KEY_ROWID, "INTEGER PRIMARY KEY"},
			new String[]{KEY_DOWNLOAD_URL, "TEXT"},
			new String[]{KEY_DOWNLOAD_ID, "INTEGER"},
			new String[]{KEY_RESERVE_0, "TEXT"},
			new String[]{KEY_RESERVE_1, "TEXT"},
			new String[]{KEY_RESERVE_2, "TEXT"}
		};
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Databases at version 3 or older gain the table when upgraded past 3.
		if (oldVersion <= 3 && newVersion > 3){
			createTable();
		}
	}
	
}
