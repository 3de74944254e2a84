/*
 * Declares the saved-account table and the content URI that UserDBManager uses. Its columns are
 * row id, user id, account, password, head image reference, login time and a reserve column.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.provider.BaseContentProviderAdapter;

public class UserDBAdapter extends BaseContentProviderAdapter {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_ACCOUNT = "user_account";
    public static final String KEY_USER_PASSWORD = "user_password";
    public static final String KEY_HEAD_THUMB = "user_thumb";
    /**
     * Holds the System.currentTimeMillis value from the last saveAccount; getUserList sorts on it
     * with the newest first.
     */
    public static final String KEY_LOGIN_TIME = "login_time";
    
    public static final String KEY_RESERVE = "reserve";
    
    
    public static final String TABLE_NAME = "user";
    
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.xingye.provider" + "/" + TABLE_NAME);
    
    public UserDBAdapter(SQLiteDatabase database) {
        super(database, TABLE_NAME, CONTENT_URI);
    }

    @Override
    public String[] getColumn() {
        return new String[] { KEY_ROWID, KEY_USER_ID, KEY_USER_ACCOUNT, KEY_USER_PASSWORD,KEY_HEAD_THUMB,KEY_LOGIN_TIME, KEY_RESERVE};
    }

    @Override
    public String[][] getColumnAndType() {
        // Only _id is a key; user_id and user_account have no uniqueness constraint. UserDBManager
        // therefore matches on them and updates before it inserts.
        return new String[][] { {KEY_ROWID,"INTEGER PRIMARY KEY"},
                                {KEY_USER_ID,"INTEGER"},
                                {KEY_USER_ACCOUNT,"TEXT"},
                                {KEY_USER_PASSWORD,"TEXT"},
                                {KEY_HEAD_THUMB,"TEXT"},
                                {KEY_LOGIN_TIME,"INTEGER"},
                                {KEY_RESERVE,"TEXT"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Creates the table when upgrading across version 2, without dropping existing data.
        if (oldVersion <= 2 && newVersion > 2) {
            createTable();
        }

    }
}
