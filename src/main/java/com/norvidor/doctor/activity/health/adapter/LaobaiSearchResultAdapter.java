/*
 * Binds a list of Knowledge search results to rows that show a thumbnail, the name with the
 * keyword highlighted, a sales count and a price. update fills or replaces the backing list and
 * notifies the list widget, which then pulls rows through getCount, getItem and getView. getView
 * reuses recycled rows through ViewHolder, which caches the four child views looked up once per
 * inflated row. The price shown is picked from two price strings on each item.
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

public class LaobaiSearchResultAdapter extends BaseSearchResultAdapter implements View.OnClickListener {
    /**
     * Backing list for every row. It is created here and never reassigned in this class, so the
     * null checks in getCount and getItem always take their non-null branch; update changes it in
     * place.
     */
    private List<Knowledge> mData = new ArrayList<>();

    public LaobaiSearchResultAdapter(Context context) {
        super(context);

    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // child views are looked up once and stored in the tag; recycled rows skip the lookups and
        // reuse the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = createView(R.layout.laobai_search_item, parent);
            ViewHolder.setImageItem(mHolder, (ImageView) convertView.findViewById(R.id.product_item_thumbs));
            ViewHolder.setTextName(mHolder, (TextView) convertView.findViewById(R.id.product_item_names));
            ViewHolder.setTextPrice(mHolder, (TextView) convertView.findViewById(R.id.product_item_price));
            ViewHolder.setTextSalse(mHolder, (TextView) convertView.findViewById(R.id.product_item_salse));
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Knowledge item = getItem(position);
        if (item != null) {
            // The name goes through the base class's highlightKeyWord together with the current
            // keyword from getKeyWord.
            ViewHolder.getTextName(mHolder).setText(highlightKeyWord(item.getName(), getKeyWord()));
            // A null sale count shows as 0; otherwise its intValue is appended, so a count of 37
            // reads "销量 37".
            ViewHolder.getTextSalse(mHolder).setText("销量 " + (item.getTotalSaleCount() != null ? item.getTotalSaleCount().intValue() : 0));

            // One drawable serves both as the placeholder while loading and as the image when
            // loading fails.
            ImageLoader.loadImageWithPlaceAndErrorCrop(ViewHolder.getImageItem(mHolder), item.getImg_src(), R.drawable.informationpicature, R.drawable.informationpicature);
            // Both prices arrive as strings. A non-numeric or missing value lands in the catch,
            // and the price is left blank for that row.
            ViewHolder.getTextPrice(mHolder).setText("");
            // Clearing the text first matters for recycled rows, which would otherwise keep the
            // previous item's price when no branch below sets one. Both strings are parsed before
            // any branch runs, so an unparsable mobile price blanks the row even when the
            // promotion price is -1.
            try {
                double promotionPrice = Double.valueOf(item.getPromotion_price());
                double price = Double.valueOf(item.getMobile_price());
                // A promotion price of -1 shows the mobile price string as received, not the
                // parsed number, so "20.00" gives "￥ 20.00".
                if (promotionPrice == -1) {
                    ViewHolder.getTextPrice(mHolder).setText("￥ " + item.getMobile_price());
                } else if (promotionPrice > 0 && promotionPrice <= price) {
                    ViewHolder.getTextPrice(mHolder).setText("￥ " + item.getPromotion_price());
                } else if (promotionPrice > 0 && promotionPrice > price) {
                    ViewHolder.getTextPrice(mHolder).setText("￥ " + item.getMobile_price());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    @Override
    public void update(List<Knowledge> data, boolean refresh) {
        if (refresh) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        if (mData != null)
            return mData.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    /**
     * Caches the child views of one inflated row; its fields are reached only through the static
     * getters and setters, each taking the holder instance as its first argument.
     */
    public static class ViewHolder {
        private ImageView mImageItem;
        private TextView mTextName;
        private TextView mTextPrice;
        private TextView mTextSalse;

        public static ImageView getImageItem(ViewHolder type) {
            return type.mImageItem;
        }

        public static TextView getTextName(ViewHolder type) {
            return type.mTextName;
        }

        public static TextView getTextPrice(ViewHolder type) {
            return type.mTextPrice;
        }

        public static TextView getTextSalse(ViewHolder type) {
            return type.mTextSalse;
        }

        public static void setImageItem(ViewHolder type, ImageView mImageItem) {
            type.mImageItem = mImageItem;
        }

        public static void setTextName(ViewHolder type, TextView mTextName) {
            type.mTextName = mTextName;
        }

        public static void setTextPrice(ViewHolder type, TextView mTextPrice) {
            type.mTextPrice = mTextPrice;
        }

        public static void setTextSalse(ViewHolder type, TextView mTextSalse) {
            type.mTextSalse = mTextSalse;
        }

    }
}
