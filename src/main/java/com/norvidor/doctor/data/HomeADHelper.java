/*
 * Keeps the home screen recommendation list in memory and mirrors it to preferences as JSON, so a
 * new process starts from the last saved list. The single instance is created under double-checked
 * locking on a volatile field. setRecommendList replaces and saves the list, and clear empties
 * both the memory and stored copies.
 */
package com.norvidor.doctor.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.JsRecommendItemExt;

public class HomeADHelper extends DataCache {
    private static volatile HomeADHelper mUserStateHelper;
    private static final String KEY_HOME_AD = "home_ad_insurance";
    private List<JsRecommendItemExt> mADList;

    private HomeADHelper() {
        String json = PreferenceUtils.getString(MainAppLike.getContext(), KEY_HOME_AD, "");
        // An empty stored value, as left by clear, gives an empty list.
        if (json != null && !json.equals("")) {
            mADList = JsonBuilder.fromJson(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mADList = new ArrayList<>();
        }
    }

    public static HomeADHelper getInstance() {
        if (mUserStateHelper == null) {
            synchronized (HomeADHelper.class) {
                if (mUserStateHelper == null) {
                    mUserStateHelper = new HomeADHelper();
                }
            }
        }
        return mUserStateHelper;
    }

    public void clear() {
        if (mADList != null) {
            mADList.clear();
        }
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_HOME_AD, "");

    }

    public void setRecommendList(List<JsRecommendItemExt> list) {
        // A null list is ignored, so the previous list and its stored copy stay.
        if (list != null) {
            mADList = list;
            String json = JsonBuilder.toJson(list);
            PreferenceUtils.putString(MainAppLike.getContext(), KEY_HOME_AD, json);
        }
    }

    public List<JsRecommendItemExt> getRecommendList() {
        return mADList;
    }
}
