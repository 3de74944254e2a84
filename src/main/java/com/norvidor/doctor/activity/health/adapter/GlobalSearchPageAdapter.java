/*
 * Pages a fixed array of prebuilt views for a ViewPager. Each page view is added to the container
 * when the pager asks for it and removed when it is released, and the view itself serves as the
 * page key.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class GlobalSearchPageAdapter extends PagerAdapter implements View.OnClickListener {

    private View[] mPageView;

    public GlobalSearchPageAdapter(Context Con, View[] pages) {
        mPageView = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mPageView[position];
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if(object != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return mPageView.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works here because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public void onClick(View v) {

    }
}
