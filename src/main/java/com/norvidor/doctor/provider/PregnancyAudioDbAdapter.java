/*
 * Declares the schema for the pregnancy audio table: its column name constants, their SQLite types
 * and the content URI that PregnancyAudioManager passes to the ContentResolver. The base adapter
 * receives the database, the table name and the URI. An upgrade that crosses version 4 rebuilds
 * the table.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.provider.BaseContentProviderAdapter;

public class PregnancyAudioDbAdapter extends BaseContentProviderAdapter {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_MEMBER_USER_ID = "member_user_id";
    public static final String KEY_PREGNANCY_ID = "pregnancy_id";
    public static final String KEY_MONITOR_ID = "monitor_id";
    public static final String KEY_LOCAL_PATH = "local_path";
    /**
     * A row keeps this null until PregnancyAudioManager.update stores an upload path, and
     * findNoUploadRecords selects rows by that null.
     */
    public static final String KEY_REMOTE_PATh = "remote_path";
    
    public static final String TABLE_NAME = "t_pregnancy_audio";
    /**
     * Built from the shared provider authority plus the table name, so each table gets its own
     * path under the same provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.xingye.provider"
            + "/" + TABLE_NAME);
    
    public PregnancyAudioDbAdapter(SQLiteDatabase database) {
        super(database, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        return new String[] { 
                KEY_ROWID, 
                KEY_USER_ID, 
                KEY_MEMBER_USER_ID, 
                KEY_PREGNANCY_ID, 
                KEY_MONITOR_ID,
                KEY_LOCAL_PATH,
                KEY_REMOTE_PATh
        };
    }

    @Override
    public String[][] getColumnAndType() {
        // _id is the INTEGER PRIMARY KEY, which SQLite treats as the rowid. monitor_id is declared
        // INTEGER even though PregnancyAudioRecord carries it as a String.
        return new String[][] { 
                {KEY_ROWID,"INTEGER PRIMARY KEY"}, 
                {KEY_USER_ID,"INTEGER"}, 
                {KEY_MEMBER_USER_ID,"INTEGER"},
                {KEY_PREGNANCY_ID,"INTEGER"},
                {KEY_MONITOR_ID,"INTEGER"},
                {KEY_LOCAL_PATH,"TEXT"},
                {KEY_REMOTE_PATh,"TEXT"}
        };
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only an upgrade that starts at version 4 or lower and ends above it rebuilds the table:
        // 3→5 drops every stored row, while 5→6 leaves the table as it is. Any exception is
        // printed and swallowed so the upgrade goes on.
        if (oldVersion <= 4 && newVersion > 4) {
            try {
                dropTable();
                createTable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
