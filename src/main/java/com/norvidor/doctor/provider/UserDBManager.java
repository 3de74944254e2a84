/*
 * Stores recently used login accounts through the ContentResolver. saveAccount updates or inserts
 * by user id and account and stamps the login time. getUserList returns the accounts with the
 * newest login first. The two update methods change the head image or password on every row with a
 * given user id, and deleteAccount removes rows by account text.
 */
package com.norvidor.doctor.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

public class UserDBManager {
    /**
     * Deletes all rows with this account text, whatever their user id.
     */
    public static void deleteAccount(Context context, String account) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = String.format(Locale.CHINA, "%s=?", UserDBAdapter.KEY_USER_ACCOUNT);
        contentResolver.delete(UserDBAdapter.CONTENT_URI, where, new String[]{String.valueOf(account)});
    }

    /**
     * Reads every row sorted by login time descending, with the newest login first. login_time and
     * reserve are not copied into UserAccount. A null cursor gives an empty list.
     */
    public static ArrayList<UserAccount> getUserList(Context context) {
        ArrayList<UserAccount> list = new ArrayList<UserAccount>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(UserDBAdapter.CONTENT_URI, null, null, null,
                UserDBAdapter.KEY_LOGIN_TIME + " DESC");
        if (cursor != null) {
            int count = cursor.getCount();
            UserAccount item = null;
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                item = new UserAccount();
                item.userId = cursor.getInt(cursor
                        .getColumnIndexOrThrow(UserDBAdapter.KEY_USER_ID));
                item.account = cursor.getString(cursor
                        .getColumnIndexOrThrow(UserDBAdapter.KEY_USER_ACCOUNT));
                item.password = cursor.getString(cursor
                        .getColumnIndexOrThrow(UserDBAdapter.KEY_USER_PASSWORD));
                item.headThumb = cursor.getString(cursor
                        .getColumnIndexOrThrow(UserDBAdapter.KEY_HEAD_THUMB));
                list.add(item);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Tries an update first and inserts only when no row changed. For example, user 12 with
     * account "a" is inserted the first time, and later calls only refresh its login time.
     */
    public static void saveAccount(Context context, int userId, String account) {
        ContentValues values = new ContentValues();
        values.put(UserDBAdapter.KEY_USER_ID, userId);
        // A null account is not written, so an existing row keeps its account and a newly inserted
        // row has none.
        if (account != null) {
            values.put(UserDBAdapter.KEY_USER_ACCOUNT, account);
        }
        values.put(UserDBAdapter.KEY_LOGIN_TIME, System.currentTimeMillis());

        String where = String.format(Locale.CHINA, "%s='%d' AND %s=?",
                UserDBAdapter.KEY_USER_ID, userId, UserDBAdapter.KEY_USER_ACCOUNT);
        String[] whereArgs = new String[]{account};
        // With no account, the match falls back to user id alone, so every row of that user gets
        // updated.
        if (account == null) {
            where = String.format(Locale.CHINA, "%s='%d'", UserDBAdapter.KEY_USER_ID, userId);
            whereArgs = null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        int flag = contentResolver.update(UserDBAdapter.CONTENT_URI, values, where,
                whereArgs);
        // update returns the number of changed rows. Zero means nothing matched, so the same
        // values are inserted as a new row.
        if (flag < 1) {
            context.getContentResolver().insert(UserDBAdapter.CONTENT_URI, values);
        }
    }

    /**
     * Sets the head image on every row of the user. A null url is ignored, and nothing is inserted
     * if the user has no row.
     */
    public static void updateHeadThumb(Context context, int userId, String url) {
        if (url == null) return;
        ContentValues values = new ContentValues();
        values.put(UserDBAdapter.KEY_HEAD_THUMB, url);

        String where = String.format(Locale.CHINA, "%s='%d'",
                UserDBAdapter.KEY_USER_ID, userId);
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver
                .update(UserDBAdapter.CONTENT_URI, values, where, null);
    }
    
    /**
     * Follows the same pattern as updateHeadThumb for the password column. A null password leaves
     * the rows unchanged.
     */
    public static void updatePassword(Context context, int userId, String password) {
        if (password == null) return;
        ContentValues values = new ContentValues();
        values.put(UserDBAdapter.KEY_USER_PASSWORD, password);

        String where = String.format(Locale.CHINA, "%s='%d'",
                UserDBAdapter.KEY_USER_ID, userId);
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver
                .update(UserDBAdapter.CONTENT_URI, values, where, null);
        
    }
}
