/*
 * Records and looks up which headline articles a user has read, through the content provider table
 * described by HeadlineHotDbAdapter. insert skips pairs that exists already finds, and
 * setHealthInfoReadStatus queries the stored rows for a list of headlines and flags the matching
 * beans as read.
 */
package com.norvidor.doctor.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import norvidor.protocal.base.restful.entity.HeadlineBean;

public class HeadlineHotManager {
    public static boolean exists(Context context, int userId, int article_id) {
        // The ids are formatted with %d under a fixed locale, so the digits do not depend on the
        // device locale, and each value is quoted; user 3 and article 17 give user_id='3' and
        // article_id='17'.
        String selection = String.format(Locale.CHINA, HeadlineHotDbAdapter.KEY_USER_ID + "='%d'" +
                " and " + HeadlineHotDbAdapter.KEY_ARTICLE_ID + "='%d'", userId, article_id);
        Cursor cursor = context.getContentResolver().query(HeadlineHotDbAdapter.CONTENT_URI, null,
                selection, null, null);
        if (cursor != null) {
            // One row is enough to report the pair as present. The cursor is closed before
            // returning, and a null cursor counts as not found.
            boolean found = cursor.moveToNext();
            cursor.close();
            return found;
        }
        return false;
    }


    public static void insert(Context context, int userId, int article_id) {
        // Checking first keeps at most one row per user and article pair for inserts made through
        // this method.
        if (exists(context, userId, article_id)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(HeadlineHotDbAdapter.KEY_USER_ID, userId);
        values.put(HeadlineHotDbAdapter.KEY_ARTICLE_ID, article_id);
        context.getContentResolver().insert(HeadlineHotDbAdapter.CONTENT_URI, values);
    }

    public static List<HealthInfoStatus> queryReadHealthInfoList(Context context, List<HeadlineBean> hotList) {
        List<HealthInfoStatus> result = new ArrayList<>();
        int size = hotList.size();
        Integer[] ids = new Integer[size];
        for (int i = 0; i < size; i++) {
            ids[i] = hotList.get(i).getArticle_id();
        }
        // Builds one IN clause from all article ids, so ids 4, 9 and 12 give article_id in(4,9,12)
        // and a single query covers the whole list.
        String selection = HeadlineHotDbAdapter.KEY_ARTICLE_ID + " in(" + TextUtils.join(",", ids) + ")";
        Cursor cursor = context.getContentResolver().query(HeadlineHotDbAdapter.CONTENT_URI, null,
                selection, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HealthInfoStatus status = new HealthInfoStatus();
                status.setArticle_id(cursor.getInt(cursor.getColumnIndex(HeadlineHotDbAdapter.KEY_ARTICLE_ID)));
                status.setUserId(cursor.getInt(cursor.getColumnIndex(HeadlineHotDbAdapter.KEY_USER_ID)));
                result.add(status);
            }
            cursor.close();
        }
        return result;
    }

    public static List<HeadlineBean> setHealthInfoReadStatus(Context context, List<HeadlineBean> hotList) {
        List<HealthInfoStatus> infoStatusList = queryReadHealthInfoList(context, hotList);
        for (HealthInfoStatus infoStatus : infoStatusList) {
            for (HeadlineBean hao123 : hotList) {
                // Each stored row marks only the first bean with the same article id and then
                // moves on; the beans are changed in place and the same list is returned.
                if (infoStatus.getArticle_id() == hao123.getArticle_id()) {
                    hao123.setRead(true);
                    break;
                }
            }
        }
        return hotList;
    }


    public static class HealthInfoStatus {
        private int article_id;
        private int userId;

        public int getArticle_id() {
            return article_id;
        }

        public int getUserId() {
            return userId;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
