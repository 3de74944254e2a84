/*
 * Loads and reads the per-day pregnancy reference data. A lazily created singleton keeps the
 * SQLiteDatabase handed over by PregnancyDBAdapter. initData reads SQL statements from an asset
 * file and runs them in one transaction on that database, unless the table already ends at day
 * MAX. Reads go through the ContentResolver and map rows to PregnancyStateInfo. init must be
 * called before initData or insertData.
 */
package com.norvidor.doctor.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import norvidor.IoUtils;
import norvidor.protocal.foreground.model.PregnancyStateInfo;

public class PregnancyDbManager {
    /** 最大周期*/
    public static final int MAX = 280;
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PregnancyDbManager mInstatnce;
    /**
     * Set only by init and null until then. Only insertData uses it.
     */
    private SQLiteDatabase mSQLiteDatabase;
    
    public static PregnancyDbManager getInstance() {
        if(mInstatnce == null) {
            synchronized (PregnancyDbManager.class) {
                if(mInstatnce == null) {
                    mInstatnce = new PregnancyDbManager();
                }
            }
        }
        return mInstatnce;
    }
    
    private PregnancyDbManager() {}
    
    /**
     * Maps one cursor row by column name. getColumnIndex returns -1 for a missing column, so the
     * cursor must carry every column read here.
     */
    private PregnancyStateInfo getPregnancyStateInfo(Cursor cursor) {
        PregnancyStateInfo info = new PregnancyStateInfo();
        info.setFetuses_desc(cursor.getString(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_FETUSES_DESC)));
        info.setHeight(cursor.getString(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_HEIGHT)));
        info.setWeight(cursor.getString(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_WEIGHT)));
        info.setMum_desc(cursor.getString(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_MUM_DESC)));
        info.setPregnancy_days(cursor.getInt(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_PREGNANCY_DAYS)));
        info.setRemark(cursor.getString(cursor
                .getColumnIndex(PregnancyDBAdapter.KEY_REMAKR)));
        return info;
    }
    
    /** 判断最后一条数据是不是MAX*/
    public boolean findLastPregnancyStateInfo(Context context) {
        // Queries only pregnancy_days with no sort order and reads the last row returned. The
        // result is true when that value is at least MAX (280). It is false for an empty table, a
        // lower value or a null cursor.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(PregnancyDBAdapter.CONTENT_URI,
                new String[]{PregnancyDBAdapter.KEY_PREGNANCY_DAYS}, null, null, null);
        if (cursor != null) {
            boolean isLast = false;
            if (cursor.moveToLast()) {
                int count = cursor.getInt(cursor
                        .getColumnIndex(PregnancyDBAdapter.KEY_PREGNANCY_DAYS));
                if(count >= MAX) isLast = true;
            }
            cursor.close();
            return isLast;
        }
        return false;
    }

    public PregnancyStateInfo findPregnancyStateInfo(Context context, 
                                        int pregnancyDays) {
        // Clamps the day into 1..MAX: 0 or -5 become 1 and 300 becomes 280.
        if(pregnancyDays <= 0) pregnancyDays = 1;
        else if(pregnancyDays > MAX) pregnancyDays = MAX;
        
        PregnancyStateInfo data = null;
        ContentResolver contentResolver = context.getContentResolver();
        // Builds a selection such as pregnancy_days=140. The result is null if no row holds that
        // day.
        String where = String.format("%s=%d", PregnancyDBAdapter.KEY_PREGNANCY_DAYS, pregnancyDays);
        Cursor cursor = contentResolver.query(PregnancyDBAdapter.CONTENT_URI, 
                null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = getPregnancyStateInfo(cursor);
            }
            cursor.close();
        }
        return data;
    }

    /**
     * Returns every row in provider order; the list is empty if the table is empty or the cursor
     * is null.
     */
    public List<PregnancyStateInfo> findPregnancyStateInfoList(Context context) {
        List<PregnancyStateInfo> list = new ArrayList<PregnancyStateInfo>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(PregnancyDBAdapter.CONTENT_URI, 
                null, null, null, null);
        
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getPregnancyStateInfo(cursor));
            }
            cursor.close();
        }
        return list;
    }
    
    public void init(SQLiteDatabase database) {
        mSQLiteDatabase = database;
    }
    
    /**
     * Does nothing when the table already reaches day MAX, so a second call after a full load has
     * no effect. Otherwise each UTF-8 line of the asset is collected as one SQL statement. An
     * IOException is printed, and nothing is inserted.
     */
    public void initData(Context context) {
        if(!findLastPregnancyStateInfo(context)) {
            AssetManager am = context.getAssets();
            ArrayList<String> list = new ArrayList<String>();
            InputStream input = null;
            BufferedReader reader = null;
            try {
                    input = am.open("txjc.sql");
                    reader = new BufferedReader(new InputStreamReader(input, "utf-8"));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        list.add(line);
                    }
                    insertData(list);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeSilently(input);
                IoUtils.closeSilently(reader);
            }
        }
    }
    
    /**
     * Runs each string as one statement inside a single transaction. If any statement throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every statement, so a
     * duplicate pregnancy_days key undoes the whole load. init must have been called first,
     * otherwise mSQLiteDatabase is null.
     */
    public void insertData(List<String> list) {
        mSQLiteDatabase.beginTransaction();
        try {
            for (String sql : list) {
                mSQLiteDatabase.execSQL(sql);

            }
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSQLiteDatabase.endTransaction();
        }
    }
    
}
