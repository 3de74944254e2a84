/*
 * List adapter that shows share platforms as square cells, each a quarter of the screen width,
 * with a logo and a name. Rows are inflated once, passed to ResolutionUtils.scale, and reuse a
 * ViewHolder kept in the view tag. update swaps the backing list and refreshes the view.
 */
package com.norvidor.doctor.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class PlatformAdapter extends BaseAdapter {
    /**
     * Caches the logo and name views so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        ImageView ivPlatLogo;
        TextView tvPlatName;

        public ViewHolder(View view) {
            ivPlatLogo = (ImageView) view.findViewById(R.id.iv_plat_logo);
            tvPlatName = (TextView) view.findViewById(R.id.tv_plat_name);
        }
    }

    private List<PlatformItem> mPlatformItems = new ArrayList<>();

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_share_platform_item, viewGroup, false);
            ResolutionUtils.scale(convertView);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /** 根据屏幕宽度适配item，每行4个 */
        final int itemWidth = (viewGroup.getResources().getDisplayMetrics().widthPixels - 3) / 4;
        // The cell side is (screen width - 3) / 4 with integer division, so a 1080-pixel-wide
        // screen gives 269 pixels for both width and height. Existing layout params are reused;
        // otherwise new ones are made.
        ViewGroup.LayoutParams viewParams = convertView.getLayoutParams();
        if (viewParams == null) {
            viewParams = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        } else {
            viewParams.width = itemWidth;
            viewParams.height = itemWidth;
        }
        convertView.setLayoutParams(viewParams);

        PlatformItem platformItem = getItem(i);
        viewHolder.ivPlatLogo.setImageResource(platformItem.getPlatLogo());
        viewHolder.tvPlatName.setText(platformItem.getPlatName());
        return convertView;
    }

    /**
     * A null list keeps the current items but still notifies; otherwise the items are copied into
     * the adapter's own list.
     */
    public void update(List<PlatformItem> platformItems) {
        if (platformItems != null) {
            mPlatformItems.clear();
            mPlatformItems.addAll(platformItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public PlatformItem getItem(int position) {
        // Positions outside 0 to getCount()-1 throw from List.get.
        return mPlatformItems.get(position);
    }

    @Override
    public int getCount() {
        return mPlatformItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
