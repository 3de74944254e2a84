/*
 * Fills home-page grid cells with an icon and a label from an ItemInfo list. updateData sets the
 * list that getCount and getItem read, and a null list shows no cells. Each bind attaches a click
 * handler tied to that cell's item. The one label checked there is handed to the registered
 * ItemClickListener, and every other label opens a screen through ActivityUtils.goToActivity,
 * using the label text as the key.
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

public class AdditionGirdSugarAdapter extends YiBaoBaseAdapter {

  private ArrayList<ItemInfo> mItemList;

  private ItemClickListener mItemClickListener;

  public interface ItemClickListener {
    public void onItemClick(String text);
  }

  public AdditionGirdSugarAdapter(Context context) {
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
      // A fresh cell is inflated and wired into a holder here; recycled cells take the holder from
      // their tag.
      convertView = createView(R.layout.main_homepage_gridview_item, parent);
      holder = new ViewHolder();
      holder.mView = convertView.findViewById(R.id.gridview_item);
      holder.mImageIcon = (ImageView) convertView.findViewById(R.id.home_gridview_image);
      holder.mTextName = (TextView) convertView.findViewById(R.id.home_gridview_text);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    
    // The anonymous listener below captures this item, so a click always refers to the item bound
    // on this call.
    final ItemInfo info = getItem(position);
    holder.mView.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        // Only this label reaches the host callback; without a registered listener, its click has
        // no effect.
        if (info.text.equals("再来一台")) {
          if (mItemClickListener != null) {
            mItemClickListener.onItemClick(info.text);
          }
        }else {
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
   * Stores the reference only; the adapter does not copy the list or redraw the grid.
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
