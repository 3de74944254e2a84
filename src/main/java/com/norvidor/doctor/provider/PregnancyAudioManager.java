/*
 * Static helpers that read and write pregnancy audio rows through the ContentResolver, using
 * PregnancyAudioDbAdapter's URI and column names. A row is identified by user, member user,
 * pregnancy and monitor id. inter stores a new row with its local path, findNoUploadRecords lists
 * rows whose remote path is still null, and update fills in the remote path afterwards. Every read
 * maps cursor rows to PregnancyAudioRecord through one shared converter and closes the cursor
 * before returning.
 */
package com.norvidor.doctor.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PregnancyAudioManager {

    /**
     * Deletes rows that match all four ids and returns the count from ContentResolver.delete; zero
     * means no row matched.
     */
    public static int deleteAudioRecord(Context context, int userId,
            int memberUserId, int pregnancyId, int monitor_id) {
        ContentResolver contentResolver = context.getContentResolver();
        // The ids are formatted into quoted literals. For example, user 7, member 3, pregnancy 2
        // and monitor 15 give user_id='7' and member_user_id='3' and pregnancy_id='2' and
        // monitor_id='15'. The fixed locale keeps the number formatting independent of the device
        // default.
        String where = String.format(
                Locale.CHINA,
                PregnancyAudioDbAdapter.KEY_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_PREGNANCY_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MONITOR_ID + "='%d'",
                userId, memberUserId, pregnancyId, monitor_id);

        int c = contentResolver.delete(
                PregnancyAudioDbAdapter.CONTENT_URI, where, null);
        return c;
    }

    /**
     * Returns, in provider order, the rows for one user, member and pregnancy that have no remote
     * path yet. The list is empty if nothing matches or the query returns a null cursor.
     */
    public static List<PregnancyAudioRecord> findNoUploadRecords(
            Context context, int userId, int memberId, int pregnancyId) {
        List<PregnancyAudioRecord> list = new ArrayList<PregnancyAudioRecord>();
        ContentResolver contentResolver = context.getContentResolver();
        // "remote_path is null" is the only test of upload state, so a row holding an empty string
        // does not count as unuploaded.
        String where = String.format(
                Locale.CHINA,
                PregnancyAudioDbAdapter.KEY_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_PREGNANCY_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_REMOTE_PATh
                        + " is null",
                userId, memberId, pregnancyId);
        // A null projection requests every column, which getPregnancyAudioRecord needs because it
        // looks each one up by name.
        Cursor cursor = contentResolver.query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null,
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getPregnancyAudioRecord(cursor));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the first row that matches all four ids, or null when none match or the cursor is
     * null; any further matches are ignored.
     */
    public static PregnancyAudioRecord findRecord(Context context, int userId,
            int memberUserId, int pregnancyId, int monitor_id) {
        PregnancyAudioRecord data = null;
        ContentResolver contentResolver = context.getContentResolver();
        String where = String.format(
                Locale.CHINA,
                PregnancyAudioDbAdapter.KEY_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_PREGNANCY_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MONITOR_ID + "='%d'",
                userId, memberUserId, pregnancyId, monitor_id);

        Cursor cursor = contentResolver.query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = getPregnancyAudioRecord(cursor);
            }
            cursor.close();
        }
        return data;
    }

    /**
     * Copies one cursor row into a new record, leaving out _id. getColumnIndexOrThrow throws
     * IllegalArgumentException if a column is missing from the cursor.
     */
    private static PregnancyAudioRecord getPregnancyAudioRecord(Cursor cursor) {
        PregnancyAudioRecord pregnancyAudioRecord = new PregnancyAudioRecord();
        pregnancyAudioRecord.setUser_id(cursor.getInt(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_USER_ID)));
        pregnancyAudioRecord.setMemmber_user_id(cursor
                .getInt(cursor
                        .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID)));
        pregnancyAudioRecord.setPregnancy_id(cursor.getInt(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_PREGNANCY_ID)));
        // monitor_id is read with getString, so SQLite hands back a stored integer in text form:
        // 15 becomes "15".
        pregnancyAudioRecord
                .setMonitor_id(cursor.getString(cursor
                        .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_MONITOR_ID)));
        pregnancyAudioRecord.setLocal_file_path(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_LOCAL_PATH)));
        pregnancyAudioRecord.setRemote_file_path(cursor.getString(cursor
                .getColumnIndexOrThrow(PregnancyAudioDbAdapter.KEY_REMOTE_PATh)));
        return pregnancyAudioRecord;

    }

    /**
     * Inserts a new row from the record without checking for an existing row with the same ids.
     * remote_path is not put, so the new row has none and appears in findNoUploadRecords. A null
     * record is ignored.
     */
    public static void inter(Context context, PregnancyAudioRecord record) {
        if (record == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(PregnancyAudioDbAdapter.KEY_USER_ID,
                record.getUser_id());
        values.put(PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID, record
                .getMemmber_user_id());
        values.put(PregnancyAudioDbAdapter.KEY_PREGNANCY_ID,
                record.getPregnancy_id());
        values.put(PregnancyAudioDbAdapter.KEY_MONITOR_ID,
                record.getMonitor_id());
        values.put(PregnancyAudioDbAdapter.KEY_LOCAL_PATH,
                record.getLocal_file_path());
        contentResolver.insert(PregnancyAudioDbAdapter.CONTENT_URI,
                values);

    }

    /**
     * Applies the single-record update to each element in order. A null element is skipped; a null
     * list throws NullPointerException.
     */
    public static void update(Context context,
            List<PregnancyAudioRecord> list) {
        for (PregnancyAudioRecord record : list) {
            update(context, record);
        }
    }

    /**
     * Writes only remote_path, on rows matching the record's user, member, pregnancy and monitor
     * ids. Nothing is inserted when no row matches, and a null record is ignored.
     */
    public static void update(Context context, PregnancyAudioRecord record) {
        if (record == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(PregnancyAudioDbAdapter.KEY_REMOTE_PATh,
                record.getRemote_file_path());
        // monitor_id 在记录中是字符串
        String where = String.format(
                Locale.CHINA,
                PregnancyAudioDbAdapter.KEY_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_PREGNANCY_ID
                        + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MONITOR_ID + "=?",
                record.getUser_id(), record.getMemmber_user_id(),
                record.getPregnancy_id());

        // The monitor id goes in as a selection argument rather than being formatted into the
        // where text like the other three ids.
        contentResolver.update(PregnancyAudioDbAdapter.CONTENT_URI,
                values, where, new String[]{String.valueOf(record.getMonitor_id())});

    }

    /**
     * Same lookup as the four-id findRecord but without the pregnancy id. It returns the first
     * matching row across all pregnancies of that user and member, or null.
     */
    public static PregnancyAudioRecord findRecord(Context context, int userId,
            int memberUserId, int monitor_id) {
        PregnancyAudioRecord data = null;
        ContentResolver contentResolver = context.getContentResolver();
        String where = String.format(Locale.CHINA,
                PregnancyAudioDbAdapter.KEY_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MEMBER_USER_ID + "='%d' and "
                        + PregnancyAudioDbAdapter.KEY_MONITOR_ID + "='%d'", userId, memberUserId,
                monitor_id);

        Cursor cursor = contentResolver.query(
                PregnancyAudioDbAdapter.CONTENT_URI, null, where, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = getPregnancyAudioRecord(cursor);
            }
            cursor.close();
        }
        return data;
    }

    /**
     * Holds one audio row. The user, member and pregnancy ids are ints, while the monitor id and
     * both paths are Strings. remote_file_path is null when the row has no upload path yet.
     */
    public static class PregnancyAudioRecord {
        private int user_id;
        private int memmber_user_id;
        private int pregnancy_id;
        private String monitor_id;
        private String local_file_path;
        private String remote_file_path; 

        public String getLocal_file_path() {
            return local_file_path;
        }

        public int getMemmber_user_id() {
            return memmber_user_id;
        }

        public String getMonitor_id() {
            return monitor_id;
        }

        public int getPregnancy_id() {
            return pregnancy_id;
        }

        public String getRemote_file_path() {
            return remote_file_path;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setLocal_file_path(String local_file_path) {
            this.local_file_path = local_file_path;
        }

        public void setMemmber_user_id(int memmber_user_id) {
            this.memmber_user_id = memmber_user_id;
        }

        public void setMonitor_id(String monitor_id) {
            this.monitor_id = monitor_id;
        }

        public void setPregnancy_id(int pregnancy_id) {
            this.pregnancy_id = pregnancy_id;
        }

        public void setRemote_file_path(String remote_file_path) {
            this.remote_file_path = remote_file_path;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
