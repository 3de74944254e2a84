/*
 * Binds store entries to rows of a map store list, each with an icon, title and address.
 * updateData swaps in a new list and redraws. getView reuses rows through a ViewHolder whose views
 * are reached through static accessors.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Retailshop;

/**
 * 地图门店列表适配器
 */
public class HomeAddMarkerdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<Retailshop> mData;

    public HomeAddMarkerdapter(Context context) {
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
    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = createView(R.layout.homebaidumap_marke_item, parent);
            ViewHolder.setImageItem(viewHolder, (ImageView) view.findViewById(R.id.marker_map_image));
            ViewHolder.setTextName(viewHolder, (TextView) view.findViewById(R.id.marker_map_title));
            ViewHolder.setTextAdress(viewHolder, (TextView) view.findViewById(R.id.marker_map_adress));
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Read from mData with no null check; this holds because getCount is 0 while mData is
        // null, so no row is requested.
        Retailshop insurance = mData.get(position);

        // Stores that support O2O show the takeover icon, in its disabled form when isEnable is
        // false. Other stores get the drawable CommAppUtils.imageid picks from the category name.
        // Every branch sets the background, so a recycled row never keeps the previous store's
        // icon.
        if (insurance.isSupportO2O()) {
            if (insurance.isEnable()) {
                ViewHolder.getImageItem(viewHolder).setBackgroundResource(R.drawable.icon_location_takeover);
            } else {
                ViewHolder.getImageItem(viewHolder).setBackgroundResource(R.drawable.icon_location_takeover_disable);
            }
        } else {
            Drawable drawable = view.getResources().getDrawable(CommAppUtils.imageid(insurance.getRsCategoryName()));
            ViewHolder.getImageItem(viewHolder).setBackground(drawable);
        }

        ViewHolder.getTextName(viewHolder).setText(insurance.getRsTitle());
        ViewHolder.getTextAdress(viewHolder).setText(insurance.getRsAddress());

        return view;
    }

    /**
     * Keeps the caller's list itself, not a copy; a null list empties the view.
     */
    public void updateData(List<Retailshop> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Caches the row's image, title and address views; the accessors are static and take the
     * holder.
     */
    public static class ViewHolder {
        private ImageView mImageItem;
        private TextView mTextName;
        private TextView mTextAdress;

        public static ImageView getImageItem(ViewHolder viewHolder) {
            return viewHolder.mImageItem;
        }

        public static TextView getTextName(ViewHolder viewHolder) {
            return viewHolder.mTextName;
        }

        public static TextView getTextAdress(ViewHolder viewHolder) {
            return viewHolder.mTextAdress;
        }

        public static void setImageItem(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.mImageItem = imageView;
        }

        public static void setTextName(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextName = textView;
        }

        public static void setTextAdress(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextAdress = textView;
        }

    }

}
