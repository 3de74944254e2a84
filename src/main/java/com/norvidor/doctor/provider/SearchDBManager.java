/*
 * Keeps search history through the ContentResolver. recordSearchText inserts a new text or
 * refreshes the date of one already stored, and getSearchHistory lists the texts newest first.
 * delete removes entries by text, and clearSearchHistory removes them one at a time by row id.
 * recordSearchText and the text-based delete are static, while clearing and listing need an
 * instance.
 */
package com.norvidor.doctor.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class SearchDBManager {

    /**
     * Removes every row whose text equals the argument exactly.
     */
    public static void delete(Context context, String text) {
        ContentResolver contentResolver = context
                .getContentResolver();
        String where = "text=?";
        contentResolver.delete(SearchDBAdapter.CONTENT_URI,
                where, new String[]{String.valueOf(text)});
    }

    /**
     * Deletes one row by _id. Only clearSearchHistory calls it.
     */
    private static void delete(Context context, long id) {
        ContentResolver contentResolver = context
                .getContentResolver();
        String where = SearchDBAdapter.KEY_ROWID + " = '" + id + "'";
        contentResolver.delete(SearchDBAdapter.CONTENT_URI,
                where, null);
    }

    /**
     * 记录搜索历史
     */
    public static void recordSearchText(Context context, String text) {
        // 先判断是否存在
        boolean flag = false;
        ContentResolver contentResolver = context
                .getContentResolver();
        String where = "text=?";
        String[] whereArgs = new String[]{String.valueOf(text)};
        // The rows are fetched only to count them, so the _id DESC ordering has no effect on the
        // outcome.
        Cursor cursor = contentResolver.query(SearchDBAdapter.CONTENT_URI, null,
                where, whereArgs, SearchDBAdapter.KEY_ROWID + " DESC");
        if (cursor != null) {
            cursor.moveToFirst();
            // Any existing row means the text is already recorded. A null cursor is treated as not
            // found, so the text gets inserted.
            if (cursor.getCount() > 0) {
                flag = false;
            } else {
                flag = true;
            }
            cursor.close();
        } else {
            flag = true;
        }
        // New text gets a row stamped with the current time. Known text keeps its rows and only
        // their date moves to now, which brings it to the front of getSearchHistory.
        if (flag) {
            ContentValues values = new ContentValues();
            values.put(SearchDBAdapter.KEY_TEXT, text);
            values.put(SearchDBAdapter.KEY_DATE, System.currentTimeMillis());
            context.getContentResolver().insert(SearchDBAdapter.CONTENT_URI,
                    values);
        } else {
            ContentValues values = new ContentValues();
            values.put(SearchDBAdapter.KEY_DATE, System.currentTimeMillis());
            context.getContentResolver().update(SearchDBAdapter.CONTENT_URI,
                    values, where, whereArgs);
        }
    }

    
    /**
     * Queries all rows and deletes each by _id with a separate provider call, so 10 entries cost
     * 11 calls in all.
     */
    public void clearSearchHistory(Context context) {
        ContentResolver contentResolver = context
                .getContentResolver();
        Cursor cursor = contentResolver.query(SearchDBAdapter.CONTENT_URI, null, null,
                null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                long id = cursor.getLong(cursor.getColumnIndex(SearchDBAdapter.KEY_ROWID));
                delete(context, id);
            }
            cursor.close();
        }
    }

    /**
     * 获取所有的搜索历史纪录
     */
    public ArrayList<String> getSearchHistory(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        ContentResolver contentResolver = context
                .getContentResolver();

        // Sorted by date descending, so the most recently searched text comes first; each stored
        // row yields one list entry.
        Cursor cursor = contentResolver.query(SearchDBAdapter.CONTENT_URI, null, null,
                null, SearchDBAdapter.KEY_DATE + " DESC");
        String text = null;
        if (cursor != null) {
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                text = cursor.getString(cursor.getColumnIndex(SearchDBAdapter.KEY_TEXT));
                list.add(text);
            }
            cursor.close();
        }
        return list;
    }
}
