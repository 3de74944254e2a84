/*
 * Fills grid cells with an icon and a label taken from a list of ItemInfo, using the auto-size
 * base adapter. updateData swaps in the list, and getCount and getItem read from it, so the grid
 * is empty until a list is set. Each cell's click is routed by its label text. Three labels go to
 * the registered ItemClickListener, and any other label goes to ActivityUtils.goToActivity, which
 * picks a screen from that text.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.home.logic.HomeGridManager.ItemInfo;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class AdditionGirdAdapter extends YiBaoBaseAutoSizeAdapter {

  /**
   * Set only by updateData; while it is null, getCount reports zero cells and getItem returns
   * null.
   */
  private ArrayList<ItemInfo> mItemList;

  private ItemClickListener mItemClickListener;

  public interface ItemClickListener {
    public void onItemClick(String text);
  }

  public AdditionGirdAdapter(Context context) {
    super(context);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    // Child views are looked up only when a cell is first inflated; a recycled cell reuses the
    // holder stored in its tag.
    if (convertView == null) {
      convertView = createView(R.layout.addition_gridview_item, parent);
      holder = new ViewHolder();
      holder.mView = convertView.findViewById(R.id.gridview_item);
      holder.mImageIcon = (ImageView) convertView.findViewById(R.id.addition_gridview_image);
      holder.mTextName = (TextView) convertView.findViewById(R.id.addition_gridview_text);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    ItemInfo info = getItem(position);
    // A new listener is attached on every bind, so a recycled cell's click follows the item it
    // shows now, not the one it first held.
    holder.mView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // These three labels are handled by the host; if no listener is registered, clicking them
        // does nothing.
        if (info.text.equals("继续测量") || info.text.equals("查看历史数据") || info.text.equals("再来一台")) {
          if (mItemClickListener != null) {
            mItemClickListener.onItemClick(info.text);
          }
        } else {
          ActivityUtils.goToActivity(info.text, mContext);
        }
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
   * Stores the caller's list reference and calls no notify method, so the caller must refresh the
   * grid after changing data.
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
