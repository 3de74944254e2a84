package com.norvidor.doctor.activity.family.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

/**
 * Looping pager: mViews is expected to hold drawables.length + 2 pages, with an extra copy of the
 * last image in front and of the first at the end. With 3 drawables, pages 0..4 show d2, d0, d1,
 * d2, d0.
 */
public class NoFamilyVpAdapter extends PagerAdapter {
    private List<View> mViews;
    private int[] drawables;

    public NoFamilyVpAdapter(List<View> views, int[] drawables) {
        mViews = views;
        this.drawables =drawables;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        ImageView ivNo = view.findViewById(R.id.iv_no);
        if (position==0) { // 第一页，加载最后一页的图片
            ImageLoader.loadDrawableGlideJustMemory(ivNo, drawables[drawables.length-1], false);
        } else if (position == drawables.length+1) { // 无限循环， 最后一张对应第一张
            ImageLoader.loadDrawableGlideJustMemory(ivNo, drawables[0], false);
        } else {
            // Inner pages are shifted by one because page 0 is the wrap-around copy.
            ImageLoader.loadDrawableGlideJustMemory(ivNo, drawables[position-1], false);
        }
        ImageView ivRemainsIcon = view.findViewById(R.id.iv_add);
        ImageLoader.loadDrawableGlide(ivRemainsIcon, R.drawable.bootpage);

        // The same View instances are reused, so a page must be removed in destroyItem before it
        // can be added again.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }


}
