/*
 * Binds ItemInfo entries into label-style grid cells. The adapter is also the single click
 * listener for every cell. Each bind stores the cell's ItemInfo in the clickable view's tag, and
 * onClick reads it back, so routing follows the tag rather than a position. One label is handed to
 * the ItemClickListener, and every other label opens a screen through ActivityUtils.goToActivity.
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

public class AdditionGirdLableAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

  private ArrayList<ItemInfo> mItemList;

  private ItemClickListener mItemClickListener;

  public interface ItemClickListener {
    public void onItemClick(String text);
  }

  public AdditionGirdLableAdapter(Context context) {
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
      // A new cell is inflated and its views looked up only when there is no recycled view to
      // reuse.
      convertView = createView(R.layout.main_lable_gridview_item, parent);
      holder = new ViewHolder();
      holder.mView = convertView.findViewById(R.id.gridview_item);
      holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
      holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // All cells share this listener, which tells cells apart by the ItemInfo tag set below.
    holder.mView.setOnClickListener(this);
    ItemInfo info = getItem(position);
    if (info != null) {
      holder.mImageIcon.setImageResource(info.resId);
      holder.mTextName.setText(info.text);
      // The tag is written only when an item exists; onClick casts it back to decide where the
      // click goes.
      holder.mView.setTag(info);
    }
    return convertView;
  }

  @Override
  public void onClick(View v) {
    // The id check limits handling to grid cells, since this adapter object is the listener.
    if (v.getId() == R.id.gridview_item) {
      ItemInfo info = (ItemInfo) v.getTag();
      // Only this label goes to the host listener, and only if one is registered; other labels
      // open a screen by name.
      if (info.text.equals("在线挂号")) {
        if (mItemClickListener != null) {
          mItemClickListener.onItemClick(info.text);
        }
      } else {
        ActivityUtils.goToActivity(info.text, mContext);
      }
    }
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
   * Replaces the list reference without copying or refreshing; the caller triggers the redraw.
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
