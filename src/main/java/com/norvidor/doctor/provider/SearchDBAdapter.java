/*
 * Declares the search history table (row id, search text, date and a reserve text column) and the
 * content URI that SearchDBManager uses.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.provider.BaseContentProviderAdapter;

public class SearchDBAdapter extends BaseContentProviderAdapter {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_TEXT = "text";
    public static final String KEY_DATE = "date";
    
    public static final String KEY_RESERVE = "reserve";
    
    
    public static final String TABLE_NAME = "search";
    
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.xingye.provider" + "/" + TABLE_NAME);
    
    public SearchDBAdapter(SQLiteDatabase database) {
        super(database, TABLE_NAME, CONTENT_URI);
       
    }

    @Override
    public String[] getColumn() {
        return new String[] { KEY_ROWID, KEY_TEXT, KEY_DATE, KEY_RESERVE};
    }

    @Override
    public String[][] getColumnAndType() {
        // date is INTEGER so that SearchDBManager can store System.currentTimeMillis values and
        // sort on them.
        return new String[][] { {KEY_ROWID,"INTEGER PRIMARY KEY"},
                                {KEY_TEXT,"TEXT"},
                                {KEY_DATE,"INTEGER"},
                                {KEY_RESERVE,"TEXT"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Creates the table when upgrading across version 2, for example 2→3, without dropping
        // anything first.
        if (oldVersion <= 2 && newVersion > 2) {
            createTable();
        }

    }
}
