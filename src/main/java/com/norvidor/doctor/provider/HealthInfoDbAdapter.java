/*
 * Defines the table that records which health info items a user has read. This class gives its
 * content URI, its columns and SQL types, and the upgrade step that creates it. Each row holds a
 * user id, an info id and an info type, all stored as INTEGER columns.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.welveto.provider.BaseContentProviderAdapter;

public class HealthInfoDbAdapter extends BaseContentProviderAdapter{

	public static final Uri	CONTENT_URI = Uri.parse("content://" + NorviDorProvider.AUTHORITY + "/" + HealthInfoDbAdapter.TABLE_NAME);
	
	public static final String TABLE_NAME = "t_healthinfo_readed";
	public static final String KEY_ROWID = BaseColumns._ID;
	public static final String KEY_HEALTHINFO_ID = "healthinfo_id";
	public static final String KEY_HEALTHINFO_TYPE = "healthinfo_type";
	public static final String KEY_USER_ID = "user_id";
	
	public HealthInfoDbAdapter(SQLiteDatabase sqlitedb) {
		super(sqlitedb, HealthInfoDbAdapter.TABLE_NAME, HealthInfoDbAdapter.CONTENT_URI);
	}

	@Override
	public String[] getColumn() {
		return new String[] { KEY_ROWID, KEY_USER_ID, KEY_HEALTHINFO_ID, KEY_HEALTHINFO_TYPE };
	}

	@Override
	public String[][] getColumnAndType() {
		return new String[][]{
			new String[]{KEY_ROWID, "INTEGER PRIMARY KEY"},
			new String[]{KEY_USER_ID, "INTEGER"},
			new String[]{KEY_HEALTHINFO_ID, "INTEGER"},
			new String[]{KEY_HEALTHINFO_TYPE, "INTEGER"}
		};
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Databases at version 5 or older gain the table when upgraded past 5.
		if (oldVersion <= 5 && newVersion > 5){
			createTable();
		}
	}
}
