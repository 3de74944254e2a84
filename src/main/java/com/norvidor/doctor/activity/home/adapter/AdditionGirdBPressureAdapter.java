/*
 * Supplies home-page style grid cells with an icon and a label from an ItemInfo list, using the
 * plain base adapter. The list set by updateData drives getCount and getItem; with no list there
 * are zero cells. Clicking a cell with the one label checked in the listener hands that text to
 * the registered ItemClickListener. Any other label is passed to ActivityUtils.goToActivity to
 * open a screen chosen by its text.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager.ItemInfo;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class AdditionGirdBPressureAdapter extends YiBaoBaseAdapter {

  private ArrayList<ItemInfo> mItemList;

  private ItemClickListener mItemClickListener;

  public interface ItemClickListener {
    public void onItemClick(String text);
  }

  public AdditionGirdBPressureAdapter(Context context) {
    super(context);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      // Inflation and view lookup happen once per cell; later binds reuse the holder kept in the
      // cell's tag.
      convertView = createView(R.layout.main_homepage_gridview_item, parent);
      holder = new ViewHolder();
      holder.mView = convertView.findViewById(R.id.gridview_item);
      holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
      holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The lambda captures this item, so each click uses the item bound on the latest call, even in
    // recycled cells.
    final ItemInfo info = getItem(position);
    holder.mView.setOnClickListener(v -> {
      // Only this label is delegated to the host; every other label opens a screen matched by its
      // text.
      if (info.text.equals("再来一台")) {
        if (mItemClickListener != null) {
          mItemClickListener.onItemClick(info.text);
        }
      } else {
        ActivityUtils.goToActivity(info.text, mContext);
      }
    });
    if (info != null) {
      holder.mImageIcon.setImageResource(info.resId);
      holder.mTextName.setText(info.text);
    }
    return convertView;
  }

  @Override
  public ItemInfo getItem(int position) {
    if (mItemList != null) {
      return mItemList.get(position);
    }
    return null;
  }

  @Override
  public int getCount() {
    if (mItemList != null) {
      return mItemList.size();
    }
    return 0;
  }

  public void setItemClickListener(ItemClickListener listener) {
    mItemClickListener = listener;
  }

  /**
   * Keeps the given reference as-is; the adapter does not notify the grid itself.
   */
  public void updateData(ArrayList<ItemInfo> list) {
    mItemList = list;

  }

  public static class ViewHolder {
    public View mView;
    public TextView mTextName;
    public ImageView mImageIcon;
  }
}
