/*
 * Defines the local file table and its content URI. Its columns hold a path, title, size, time
 * added, MIME type and a local column. It also gives the upgrade step that creates the table. Most
 * column names reuse the MediaStore names (_data, title, date_added, mime_type).
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.welveto.provider.BaseContentProviderAdapter;

public class LocalFileDBAdapter extends BaseContentProviderAdapter {

	public static final String KEY_ROWID = BaseColumns._ID;
	public static final String KEY_DATA = MediaStore.MediaColumns.DATA;
	public static final String KEY_TITLE = MediaStore.MediaColumns.TITLE;
	/**
	 * A plain "size" column, which LocalFileManager fills from File.length().
	 */
	public static final String KEY_FILE_SIZE = "size";
	public static final String KEY_DATE_ADDED = MediaStore.MediaColumns.DATE_ADDED;//存放的是以秒为单位的
	public static final String KEY_MIME_TYPE = MediaStore.MediaColumns.MIME_TYPE;
	
	public static final String KEY_LOCAL = "local";
	
	public static final String TABLE_NAME = "file";
	
	/**
	 * Assigned in the static block from the provider authority and the table name, matching the
	 * LOCAL_FILE path the provider registers.
	 */
	public static final Uri CONTENT_URI;
	static {
		CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/"
				+ LocalFileDBAdapter.TABLE_NAME);
	}
	
	public LocalFileDBAdapter(SQLiteDatabase sqlitedb) {
		super(sqlitedb, LocalFileDBAdapter.TABLE_NAME, LocalFileDBAdapter.CONTENT_URI);
	}

	@Override
	public String[] getColumn() {
		// The same columns, in the same order, as getColumnAndType below.
		return new String[] { KEY_ROWID, KEY_DATA, KEY_TITLE, KEY_FILE_SIZE, KEY_DATE_ADDED, KEY_MIME_TYPE, KEY_LOCAL };
	}

	@Override
	public String[][] getColumnAndType() {
		return new String[][] {
				new String[] { KEY_ROWID, "INTEGER PRIMARY KEY" },
				new String[] { KEY_DATA, "TEXT" },
				new String[] { KEY_TITLE, "TEXT" },
				new String[] { KEY_FILE_SIZE, "INTEGER" },
				new String[] { KEY_DATE_ADDED, "INTEGER" },
				new String[] { KEY_MIME_TYPE, "TEXT" },
				new String[] { KEY_LOCAL, "TEXT" }};
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is created when upgrading from version 7 or below to a later version.
		if (oldVersion <= 7 && newVersion > 7){
			createTable();
		}
	}

}
