/*
 * Adapts a list of special-service menu entries for an AdapterView, binding each entry's name,
 * description and icon into a recycled row. Tapping a row reads the entry stored in that row's
 * tag, records a click event and opens the entry's page when it is an http(s) link. updateData
 * only swaps the list reference and does not call notifyDataSetChanged, so the caller must refresh
 * the view.
 */
package com.norvidor.xingye.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

import model.SpecialService;

public class XySpecialMenuAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {

    public XySpecialMenuAdapter(Context context) {
        super(context);
    }
    /**
     * Stays null until updateData is called; getCount then reports 0, so no rows are requested.
     */
    private List<SpecialService> mItemList;

    public void updateData(List<SpecialService> itemList) {
        mItemList = itemList;
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public SpecialService getItem(int position) {
        if (mItemList != null){
            // The position is not range-checked; it relies on the view asking only for positions
            // below getCount.
            return mItemList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle; its holder is kept in the
        // row's tag so recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = createView(R.layout.main_specail_service_menu_item, parent);
            holder = new ViewHolder();
            holder.mViewItem = convertView.findViewById(R.id.specail_menu_item);
            holder.mImageIcon = convertView.findViewById(R.id.menu_icon);
            holder.mTextName = convertView.findViewById(R.id.menu_name);
            holder.mTextDesc = convertView.findViewById(R.id.menu_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SpecialService menu = getItem(position);
        if (menu != null) {
            holder.mViewItem.setOnClickListener(this);
            // The clickable item view's tag holds the entry and the row view's tag holds the
            // holder, so the two never overwrite each other.
            holder.mViewItem.setTag(menu);
            if (!TextUtils.isEmpty(menu.getType_name())) {
                holder.mTextName.setText(menu.getType_name());
            } else {
                // Fields are reset when empty so a recycled row does not keep text from a previous
                // entry.
                holder.mTextName.setText("");
            }
            if (!TextUtils.isEmpty(menu.getType_desc())) {
                holder.mTextDesc.setText(menu.getType_desc());
            } else {
                holder.mTextDesc.setText("");
            }
            if (!TextUtils.isEmpty(menu.getImg_src())) {
                holder.mImageIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(holder.mImageIcon, menu.getImg_src());
            } else {
                // INVISIBLE keeps the icon's space so text lines up across rows with and without
                // icons.
                holder.mImageIcon.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.specail_menu_item) {
            SpecialService menu = (SpecialService) v.getTag();
            // Only pages starting with "http" (which also covers https) are opened; entries
            // without such a page ignore the tap.
            if (!TextUtils.isEmpty(menu.getPage_src()) && menu.getPage_src().startsWith("http")){
                // The event name is a fixed prefix followed by the entry's type name.
                MbClickUtils.onClickEvent(v.getContext(), "推荐_" + menu.getType_name());
                ActivityUtils.goToWebpage(mContext, menu.getPage_src());
            }
        }
    }

    public static class ViewHolder {
        public View mViewItem;
        public ImageView mImageIcon;
        public TextView mTextName;
        public TextView mTextDesc;
    }
}
