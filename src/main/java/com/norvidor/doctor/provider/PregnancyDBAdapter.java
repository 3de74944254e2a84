/*
 * Declares the schema and content URI for the per-day pregnancy reference table, which has one row
 * per pregnancy day. Creating the adapter also hands the database to the PregnancyDbManager
 * singleton, which later bulk-inserts rows into it through initData. An upgrade that crosses
 * version 4 rebuilds the table.
 */
package com.norvidor.doctor.provider;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.welveto.provider.BaseContentProviderAdapter;

public class PregnancyDBAdapter extends BaseContentProviderAdapter {
    public static final String KEY_ROWID = "_id";
    /** 1-280*/
    public static final String KEY_PREGNANCY_DAYS = "pregnancy_days";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_FETUSES_DESC = "fetuses_desc";
    public static final String KEY_MUM_DESC = "mum_desc";
    public static final String KEY_REMAKR = "remark";
    
    public static final String TABLE_NAME = "tnst_pregnancy_datas";
    public static final Uri CONTENT_URI = Uri.parse("content://com.norvidor.xingye.provider" + "/" + TABLE_NAME);
    
    /**
     * This must run before PregnancyDbManager.initData or insertData, because insertData writes
     * through the database stored here.
     */
    public PregnancyDBAdapter(SQLiteDatabase database) {
        super(database, TABLE_NAME, CONTENT_URI);
        //把数据库交给PregnancyDbManager,用于写入初始数据
        PregnancyDbManager.getInstance().init(database);
    }

    @Override
    public String[] getColumn() {
        return new String[] { KEY_ROWID, 
                              KEY_PREGNANCY_DAYS, 
                              KEY_HEIGHT, 
                              KEY_WEIGHT, 
                              KEY_FETUSES_DESC, 
                              KEY_MUM_DESC, 
                              KEY_REMAKR};
    }

    @Override
    public String[][] getColumnAndType() {
        // pregnancy_days, not _id, is the INTEGER PRIMARY KEY. Each day value can appear only
        // once, and a second insert for the same day violates the key.
        return new String[][] { {KEY_ROWID,"INTEGER"},
                                {KEY_PREGNANCY_DAYS,"INTEGER PRIMARY KEY"},
                                {KEY_HEIGHT,"TEXT"},
                                {KEY_WEIGHT,"TEXT"},
                                {KEY_FETUSES_DESC,"TEXT"},
                                {KEY_MUM_DESC,"TEXT"},
                                {KEY_REMAKR,"TEXT"}};
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade from version 4 or lower to above 4 drops and recreates the table, leaving it
        // empty until initData loads it again. Exceptions are printed and ignored.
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
