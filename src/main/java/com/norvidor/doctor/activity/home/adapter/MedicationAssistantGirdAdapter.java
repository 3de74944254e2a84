/*
 * A grid of icon-and-label shortcuts built from HomeGridManager.ItemInfo entries. Each cell stores
 * its ItemInfo in its tag. A tap on either of two labels ("继续测量" and "查看历史数据") goes to the
 * registered ItemClickListener, and any other label is passed to ActivityUtils.goToActivity, which
 * gets the label text and the context.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager;
import com.norvidor.xingye.R;

import java.util.ArrayList;

/**
 * 药物助手的数据适配器
 */

public class MedicationAssistantGirdAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {


    public interface ItemClickListener{
        void onItemClick(String text);
    }

    public static class ViewHolder{
        public View mView;
        public ImageView mImageIcon;
        public TextView mTextName;
    }

    /**
     * Entries are drawn in list order; while the list is null the grid is empty.
     */
    private ArrayList<HomeGridManager.ItemInfo> mItemList;
    private ItemClickListener mItemClickListener;

    public MedicationAssistantGirdAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mItemList != null){
            return mItemList.size();
        }
        return 0;
    }

    @Override
    public HomeGridManager.ItemInfo getItem(int position) {
        if(mItemList != null){
            return mItemList.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = createView(R.layout.addition_gridview_item, parent);
            holder = new ViewHolder();
            holder.mView = convertView.findViewById(R.id.gridview_item);
            holder.mImageIcon = (ImageView) convertView.findViewById(R.id.addition_gridview_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.addition_gridview_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Reattached on every bind; the click handler depends only on the tag, not on the
        // position.
        holder.mView.setOnClickListener(this);
        HomeGridManager.ItemInfo item = getItem(position);
        if(item != null){
            holder.mImageIcon.setImageResource(item.resId);
            holder.mTextName.setText(item.text);
            // The tag is only set when the item exists, and onClick reads it back as an ItemInfo.
            holder.mView.setTag(item);
        }
        return convertView;
    }

    /**
     * Only stores the reference; the caller must refresh the grid.
     */
    public void updateData(ArrayList<HomeGridManager.ItemInfo> list) {
        mItemList = list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.gridview_item:
                HomeGridManager.ItemInfo info = (HomeGridManager.ItemInfo) view.getTag();
                // Only these two labels go to the callback, and they are dropped silently if no
                // listener is set.
                if(info.text.equals("继续测量") || info.text.equals("查看历史数据")){
                    if(mItemClickListener != null){
                        mItemClickListener.onItemClick(info.text);
                    }
                }else{
                    // All other labels choose their screen by their text alone.
                    ActivityUtils.goToActivity(info.text, mContext);
                }
                break;
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        mItemClickListener = listener;
    }
}
