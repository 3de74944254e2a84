/*
 * Shows a list of strings, one per row, each in a single TextView from the dialog_blood_sugar_date
 * layout. update replaces the list reference, and a null list gives zero rows.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class BloodSugarDateAdapter extends YiBaoBaseAdapter {

  private List<String> mList;

  @Override
  public long getItemId(int i) {
    return 0;
  }

  public BloodSugarDateAdapter(Context context) {
    super(context);
  }

  /**
   * Stores the reference and leaves the refresh to the caller.
   */
  public void update(List<String> kitList) {
    mList = kitList;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
    if (view == null) {
      view = createView(R.layout.dialog_blood_sugar_date, viewGroup);
      holder = new ViewHolder();
      holder.mTextName = (TextView) view.findViewById(R.id.sugar_date);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    String item = getItem(i);
    // The text is overwritten on every bind, so a recycled row never keeps an earlier date.
    holder.mTextName.setText(item);

    return view;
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
    return 0;
  }

  public static class ViewHolder {

    public TextView mTextName;

  }
}
