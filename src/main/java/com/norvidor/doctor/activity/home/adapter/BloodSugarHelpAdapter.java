/*
 * Shows two fixed product cards, each with a title, an image and a buy link. The content is chosen
 * only by position: row 0 gets the first card, and every other row gets the second. The buy link's
 * URL is stored in the button's tag during binding, and onClick opens it through
 * ActivityUtils.goToWebpage. With no list set there are two rows; a set list only changes how many
 * rows appear.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class BloodSugarHelpAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

  private List<String> mList;

  @Override
  public long getItemId(int i) {
    return 0;
  }

  public BloodSugarHelpAdapter(Context context) {
    super(context);
  }

  public void update(List<String> kitList) {
    mList = kitList;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
    if (view == null) {
      view = createView(R.layout.blood_sugar_help, viewGroup);
      holder = new ViewHolder();
      holder.mTextTitle = (TextView) view.findViewById(R.id.blood_sugar_title);
      holder.mBloodSugarImageVew = (ImageView) view.findViewById(R.id.blood_sugar_image);
      holder.mTextToBuy = (TextView) view.findViewById(R.id.to_buy);
      // The listener is attached once, at inflation, because this adapter handles every row; only
      // the tag changes per bind.
      holder.mTextToBuy.setOnClickListener(this);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    // Position 0 gets the first title and image; every other position gets the second, so a list
    // of three would repeat the second card.
    holder.mTextTitle.setText(i == 0 ? "ACME智能血糖仪（鱼跃版）" : "ACME智能血糖仪（三诺版）");
    holder.mBloodSugarImageVew.setImageResource(
        i == 0 ? R.drawable.yuyueone : R.drawable.sannuotwo);
    // The buy button carries the shop URL for onClick
    holder.mTextToBuy.setTag(
        i == 0 ? ActivityUtils.BLOOD_SUGAR_YUWELL_URL : ActivityUtils.BLOOD_SUGAR_SANNUO_URL);
    return view;
  }

  @Override
  public void onClick(View v) {
    // The URL is read from the tag set in getView, so the click opens the link of the card last
    // bound to this button.
    String url = (String) v.getTag();
    int id = v.getId();
    if (id == R.id.to_buy) {
      ActivityUtils.goToWebpage(mContext, url, "健康设备");
    }
  }

  @Override
  public String getItem(int i) {
    if (mList != null) {
      return mList.get(i);
    }
    return null;
  }

  @Override
  public int getCount() {
    if (mList != null) {
      return mList.size();
    }
    // With no list, the default of 2 matches the two hard-coded cards in getView.
    return 2;
  }

  public static class ViewHolder {

    public TextView mTextTitle;
    public ImageView mBloodSugarImageVew;
    public TextView mTextToBuy;

  }
}
