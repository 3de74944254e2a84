/*
 * Describes the table that records which headline articles each user has read. Its content URI,
 * column names and SQL column types are supplied to the base content provider adapter through
 * these overrides.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.provider.BaseContentProviderAdapter;

public class HeadlineHotDbAdapter extends BaseContentProviderAdapter {
    public static final String TABLE_NAME = "t_headline_hot_readed";
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.xingye.provider/" + TABLE_NAME);
    public static final String KEY_ROWID = "_id";
    public static final String KEY_ARTICLE_ID = "article_id";
    public static final String KEY_USER_ID = "user_id";


    public HeadlineHotDbAdapter(SQLiteDatabase database) {
        super(database, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        return new String[]{
                KEY_ROWID,
                KEY_USER_ID,
                KEY_ARTICLE_ID
        };
    }

    @Override
    public String[][] getColumnAndType() {
        return new String[][]{
                {KEY_ROWID, "INTEGER PRIMARY KEY"},
                {KEY_USER_ID, "INTEGER"},
                {KEY_ARTICLE_ID, "INTEGER"},
        };
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The table is created only when an upgrade goes from version 6 or lower to above 6. For
        // example, 5 to 8 creates it, while 7 to 8 leaves it untouched.
        if (oldVersion <= 6 && newVersion > 6) {
            super.createTable();
        }
    }
}
