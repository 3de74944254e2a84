package com.norvidor.doctor.activity.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveto.ResolutionUtils;

import norvidor.protocal.base.BaseHttpResult;

/**
 * One page of the old main screen's tabs (or a part of such a page): it inflates its layout
 * against the parent without attaching it, and the owner adds getPageView() where it belongs.
 * The three init hooks run inside this constructor, in the order initUI, initManager, initState.
 */
public abstract class TabPageView {

    protected Context mContext;
    private View mPageView;

    public TabPageView(Context context, int layoutId, ViewGroup parent) {
        mContext = context;
        mPageView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ResolutionUtils.scale(mPageView);
        initUI();
        initManager();
        initState();
    }

    protected abstract void initUI();

    protected abstract void initManager();

    protected abstract void initState();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mPageView.findViewById(id);
    }

    public View getPageView() {
        return mPageView;
    }

    public void show() {
        mPageView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mPageView.setVisibility(View.GONE);
    }

    /**
     * No-op by default: the owner hands new data to the page.
     */
    public void update(Object data) {
    }

    /**
     * The owner's responses are passed on here; no-op by default.
     */
    public void onDataResonse(BaseHttpResult result) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
