/*
 * Binds Knowledge search results to shop rows that show the store name with the keyword
 * highlighted, a store icon and a store cover image. update fills or replaces mKnowledges and
 * notifies the list widget, which then reads rows through getCount, getItem and getView. Recycled
 * rows reuse a ViewHolder that finds its three child views in its constructor.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.foreground.request.Knowledge;

public class LaobaiSearchShopResultAdapter extends BaseSearchResultAdapter {

    /**
     * Backing list, created here and never reassigned in this class, so getCount and getItem read
     * it without null checks.
     */
    private List<Knowledge> mKnowledges = new ArrayList<>();

    public LaobaiSearchShopResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a freshly inflated row builds a ViewHolder; recycled rows carry theirs in the tag
        // set just below.
        if (convertView == null) {
            convertView = createView(R.layout.laobai_search_shop_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position outside 0 to getCount() - 1 makes getItem throw IndexOutOfBoundsException
        // from the list.
        Knowledge knowledge = getItem(position);
        ViewHolder.getTvShopName(holder).setText(highlightKeyWord(knowledge.getStore_name(), getKeyWord()));
        // Icon and cover each use one drawable as both placeholder and error image; the cover
        // falls back to a different default drawable than the icon.
        ImageLoader.loadImageWithPlaceAndErrorCrop(ViewHolder.getIvShopLogo(holder), knowledge.getStore_icon(), R.drawable.informationpicature,
                R.drawable.informationpicature);
        ImageLoader.loadImageWithPlaceAndErrorCrop(ViewHolder.getIvShopAd(holder), knowledge.getStore_cover(), R.drawable.weight_default_picture,
                R.drawable.weight_default_picture);
        return convertView;
    }

    @Override
    public void update(List<Knowledge> data, boolean refresh) {
        if (refresh) {
            mKnowledges.clear();
        }
        if (data != null) {
            mKnowledges.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        return mKnowledges.get(position);
    }

    @Override
    public int getCount() {
        return mKnowledges.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the three child views of one shop row, found once in the constructor; the static
     * getters take the holder as their argument.
     */
    public static class ViewHolder {
        private ImageView mIvShopLogo;
        private TextView mTvShopName;
        private ImageView mIvShopAd;

        public ViewHolder(View itemView) {
            mIvShopLogo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            mTvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            mIvShopAd = (ImageView) itemView.findViewById(R.id.iv_shop_ad);
        }

        public static ImageView getIvShopAd(ViewHolder viewHolder) {
            return viewHolder.mIvShopAd;
        }

        public static ImageView getIvShopLogo(ViewHolder viewHolder) {
            return viewHolder.mIvShopLogo;
        }

        public static TextView getTvShopName(ViewHolder viewHolder) {
            return viewHolder.mTvShopName;
        }
    }
}
