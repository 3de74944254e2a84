/*
 * Caches four lists of JsRecommendItemExt (customer splash ads, Laobai ads, top menu and top ads),
 * each stored as JSON under its own preference key. The constructor loads all four once. Setters
 * replace a list and persist it, clear empties all four in memory and in storage, and getters
 * return an item by index, at random, or the first one.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.JsRecommendItemExt;

public class SplashADHelper extends DataCache {
    private List<JsRecommendItemExt> mCustomerADList;
    private List<JsRecommendItemExt> mLaobaiADList;
    private List<JsRecommendItemExt> mTopMenuList;
    private List<JsRecommendItemExt> mTopAdList;
    private static SplashADHelper mSplashADHelper;
    private static final String KEY_SPLASH_AD = "splash_ad";
    private static final String KEY_LAOBAI_AD = "laobai_ad";
    private static final String KEY_TOP_MENU = "top_menu";
    private static final String KEY_TOP_AD = "top_ad";

    /**
     * All four lists are read the same way: a missing or empty stored string gives a new empty
     * list, otherwise the JSON is parsed. The last two checks use TextUtils.isEmpty, which covers
     * both null and "" like the explicit checks above.
     */
    private SplashADHelper() {
        String gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_SPLASH_AD, "");
        if (gson != null && !gson.equals("")) {
            mCustomerADList = JsonBuilder.fromJson(gson, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mCustomerADList = new ArrayList<JsRecommendItemExt>();
        }
        gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_LAOBAI_AD, "");
        if (gson != null && !gson.equals("")) {
            mLaobaiADList = JsonBuilder.fromJson(gson, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mLaobaiADList = new ArrayList<JsRecommendItemExt>();
        }
        gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_TOP_MENU, "");
        if (!TextUtils.isEmpty(gson)) {
            mTopMenuList = JsonBuilder.fromJson(gson, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mTopMenuList = new ArrayList<JsRecommendItemExt>();
        }
        gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_TOP_AD, "");
        if (!TextUtils.isEmpty(gson)) {
            mTopAdList = JsonBuilder.fromJson(gson, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mTopAdList = new ArrayList<JsRecommendItemExt>();
        }
    }

    public static SplashADHelper getInstance() {
        if (mSplashADHelper == null) {
            mSplashADHelper = new SplashADHelper();
        }
        return mSplashADHelper;
    }

    /**
     * Empties the given list in place and stores the serialized empty list under key, so the next
     * load also starts empty; a null list is skipped.
     */
    private void clearList(List<JsRecommendItemExt> list, String key) {
        if (list != null) {
            list.clear();
            String gson = JsonBuilder.toJson(list);
            PreferenceUtils.putString(MainAppLike.getContext(), key, gson);
        }
    }

    public void clear() {
        clearList(mCustomerADList, KEY_SPLASH_AD);
        clearList(mLaobaiADList, KEY_LAOBAI_AD);
        clearList(mTopMenuList, KEY_TOP_MENU);
        clearList(mTopAdList, KEY_TOP_AD);
    }

    /**
     * Returns null when the list is empty or idx is not below its size. With three ads, idx 2
     * returns the last one and idx 3 returns null.
     */
    public JsRecommendItemExt getCustomerAd(int idx) {
        if (mCustomerADList != null) {
            int size = mCustomerADList.size();
            if (size > 0 && idx < size) {
                return mCustomerADList.get(idx);
            }
        }
        return null;
    }

    /**
     * Uses the same index rule as getCustomerAd, applied to mLaobaiADList.
     */
    public JsRecommendItemExt getLaobaiAd(int idx) {
        if (mLaobaiADList != null) {
            int size = mLaobaiADList.size();
            if (size > 0 && idx < size) {
                return mLaobaiADList.get(idx);
            }
        }
        return null;
    }

    /**
     * Picks one customer ad uniformly; with 4 ads, nextInt(4) gives an index from 0 to 3. A new
     * Random is created on each call, and an empty list gives null.
     */
    public JsRecommendItemExt getRandomAd() {
        JsRecommendItemExt item = null;
        if (mCustomerADList != null) {
            int size = mCustomerADList.size();
            if (size > 0) {
                Random rand = new Random();
                int n = rand.nextInt(size);
                item = mCustomerADList.get(n);
            }
        }
        return item;
    }

    /**
     * Returns the first top ad, or null when that list is null or empty.
     */
    public JsRecommendItemExt getTopeAd() {
        if (mTopAdList != null && mTopAdList.size() > 0) {
            return mTopAdList.get(0);
        } else {
            return null;
        }
    }

    public JsRecommendItemExt getTopeMenu() {
        if (mTopMenuList != null && mTopMenuList.size() > 0) {
            return mTopMenuList.get(0);
        } else {
            return null;
        }
    }

    /**
     * A null argument becomes an empty list, so after any setter the field is non-null and the
     * stored value is overwritten rather than left stale. The list is kept by reference, not
     * copied.
     */
    public void setCustomerADList(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<JsRecommendItemExt>();
        }
        mCustomerADList = list;
        String gson = JsonBuilder.toJson(mCustomerADList);
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_SPLASH_AD, gson);
    }

    public void setLaobaiADList(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<JsRecommendItemExt>();
        }
        mLaobaiADList = list;
        String gson = JsonBuilder.toJson(mLaobaiADList);
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_LAOBAI_AD, gson);
    }

    /**
     * Applies the same null-to-empty rule and save as setCustomerADList, under KEY_TOP_AD.
     */
    public void setTopAd(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<JsRecommendItemExt>();
        }
        mTopAdList = list;
        String gson = JsonBuilder.toJson(mTopAdList);
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_TOP_AD, gson);
    }

    public void setTopMenu(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<JsRecommendItemExt>();
        }
        mTopMenuList = list;
        String gson = JsonBuilder.toJson(mTopMenuList);
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_TOP_MENU, gson);
    }

}
