/*
 * Abstract base for search result lists. It holds the current search keyword, which subclasses
 * pass to highlightKeyWord when binding rows, and each subclass must supply update to load
 * results.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;

import java.util.List;

import norvidor.protocal.foreground.request.Knowledge;

public abstract class BaseSearchResultAdapter extends YiBaoBaseAdapter {

    private String mKeyWord = "";
    public BaseSearchResultAdapter(Context context) {
        super(context);
    }

    public abstract void update(List<Knowledge> list, boolean isRefresh);

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }
}
