/*
 * Caches one preference string under a fixed key. It is read once when the singleton is created
 * and written through on each non-empty setData.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import com.norvidor.doctor.MainAppLike;

import norvidor.PreferenceUtils;

public class FbPassHelper extends DataCache {

    private static FbPassHelper mFbPassHelper;
    private static final String KEY_FB_PASS = "fb_pass_1";
    private String mFbPass = null;

    public static FbPassHelper getInstance(){
        if (mFbPassHelper == null){
            mFbPassHelper = new FbPassHelper();
        }
        return mFbPassHelper;
    }

    private FbPassHelper() {

        mFbPass = PreferenceUtils.getString(MainAppLike.getContext(), KEY_FB_PASS, "");
    }

    public void clear() {
        // After clear, getData returns null until setData is called, while the stored value is an
        // empty string.
        mFbPass = null;
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_FB_PASS, "");
    }

    public void setData(String data) {
        // A null or empty value is ignored, keeping the previous value both in memory and in
        // storage.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        mFbPass = data;
        PreferenceUtils.putString(MainAppLike.getContext(), KEY_FB_PASS, data);
    }

    public String getData() {
        return mFbPass;
    }
}
