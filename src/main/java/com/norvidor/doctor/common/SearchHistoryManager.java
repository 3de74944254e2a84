/*
 * Keeps up to ten distinct search terms, newest first, and stores them in preferences under the
 * given name as one string joined by "##". The constructor loads and splits that string. addRecord
 * updates the list and map and rewrites the whole string; clearRecord empties both and stores an
 * empty string.
 */
package com.norvidor.doctor.common;

import android.text.TextUtils;

import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.PreferenceUtils;

/**
 * 添加记录:addRecord<br>
 * 清除记录历史:clearRecord<br>
 * 获得记录：getRecordList<br>
 * 示例
 * {@code <br>
 * SearchHistoryManager baseSearchHistoryManager = new SearchHistoryManager("SearchHistory");
 * for (int i = 0; i < 100; i++) {
 * 	baseSearchHistoryManager.addRecord("" + i);
 * }
 * baseSearchHistoryManager.addRecord("MMMMMMMMM");
 * baseSearchHistoryManager.clearRecord();
 * baseSearchHistoryManager.getRecordList();
 * } }
 */
public class SearchHistoryManager {

    private String mPrefName;
    private List<String> mRecordList;

    /**
     * Holds the currently kept records so addRecord can skip duplicates quickly.
     */
    private HashMap<String, String> mRecordMap;

    public SearchHistoryManager(String prefName) {
        mPrefName = prefName;
        mRecordList = new ArrayList<>();
        mRecordMap = new HashMap<>();
        String searchHistory = PreferenceUtils.getString(MainAppLike.getContext(),mPrefName, "");
        String[] records = searchHistory.split("##");

        // Empty pieces, such as the single "" from an empty stored string, are skipped.
        for (String searched : records) {
            if (!TextUtils.isEmpty(searched)) {
                mRecordList.add(searched);
                mRecordMap.put(searched, searched);
            }
        }
    }

    /**
     * 添加纪录
     * 分割字符串：##。
     * @param record
     */
    public void addRecord(String record) {
        // A null record throws from trim. Blank or already listed terms are ignored, so a repeated
        // search is not moved to the front.
        if (TextUtils.isEmpty(record.trim()) || mRecordMap.containsKey(record.trim())) {
            return;
        }
        // The map is rebuilt from the kept records only, so a term dropped beyond the tenth can be
        // added again.
        mRecordMap.clear();
        mRecordList.add(0, record.trim());

        ArrayList<String> recordList = new ArrayList<>();
        String result = "";
        for (int i = 0, j = mRecordList.size(); i < j; i++) {
            String current = mRecordList.get(i);
            // only record top 10
            if (i > 9) {
                break;
            }
            if (i == 0) {
                result = current;
            } else {
                result += "##" + current;
            }
            recordList.add(current);
            mRecordMap.put(current, current);
        }
        mRecordList = recordList;
        PreferenceUtils.putString(MainAppLike.getContext(),mPrefName, result);
    }

    /**
     * 清除纪录
     */
    public void clearRecord() {
        mRecordList.clear();
        mRecordMap.clear();
        PreferenceUtils.putString(MainAppLike.getContext(),mPrefName, "");
    }

    /**
     * addRecord swaps in a new list, so a list returned earlier does not see later additions,
     * while clearRecord empties the current one in place.
     */
    public List<String> getRecordList() {
        return mRecordList;
    }

}
