/*
 * Lists delivery addresses. Each row shows the receiver's name, phone number, full address text, a
 * default marker and a selection check. update sets the list behind getCount and getItem, and
 * setSelectAddressId chooses which row shows the check by comparing ids. The adapter is the click
 * listener for every edit button. Each button's tag holds its row position, which onClick uses to
 * look up the address and open NewAddressActivity with that address id.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.home.NewAddressActivity;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Objects;

import model.ReceiveAddr;

public class AddressListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

  /**
   * Set by update; a null list gives zero rows and null from getItem.
   */
  private List<ReceiveAddr> mList;
  /**
   * A row shows the check image when its receive_addr_id equals this id; null or empty checks no
   * row.
   */
  private String mSelectAddressId;

  @Override
  public long getItemId(int i) {
    return 0;
  }

  public AddressListAdapter(Context context) {
    super(context);
  }

  /**
   * Keeps the given reference and does not refresh the list view; the caller must do that.
   */
  public void update(List<ReceiveAddr> kitList) {
    mList = kitList;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
    if (view == null) {
      view = createView(R.layout.address_item, viewGroup);
      holder = new ViewHolder();
      holder.mTextName = view.findViewById(R.id.name_text);
      holder.mTextMobile = view.findViewById(R.id.mobile_text);
      holder.mViewDefault = view.findViewById(R.id.view_default);
      holder.mTextAddress = view.findViewById(R.id.address_text);
      holder.mImageSelect = view.findViewById(R.id.image_choice);

      holder.mBtnEdit = view.findViewById(R.id.btn_edit);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }

    // The edit button carries its row position for onClick
    holder.mBtnEdit.setOnClickListener(this);
    // Rewritten on every bind, so a recycled row's button points at the position it shows now.
    holder.mBtnEdit.setTag(i);

    ReceiveAddr item = getItem(i);
    if (item != null) {
      holder.mTextName.setText(item.getReceive_name());
      holder.mTextMobile.setText(item.getMobile_no());

      // County is optional. When it is null or empty, the text is province + city + street;
      // otherwise the county goes between city and street. The parts are joined with no
      // separators.
      if (item.getCounty_name() == null || item.getCounty_name().equals("")) {
        holder.mTextAddress.setText(
            item.getProvince_name() + item.getCity_name() + item.getReceive_addr());
      } else {
        holder.mTextAddress.setText(
            item.getProvince_name() + item.getCity_name() + item.getCounty_name()
                + item.getReceive_addr());
      }

      // An is_default of 0 hides the marker, and any other value shows it.
      holder.mViewDefault.setVisibility(item.getIs_default() == 0 ? View.GONE : View.VISIBLE);

      // Both branches set visibility, because a recycled row may still show the check from an
      // earlier item. The check appears only for a non-empty id that matches this row.
      if (!TextUtils.isEmpty(mSelectAddressId) && Objects.equals(mSelectAddressId,
          item.getReceive_addr_id())) {
        holder.mImageSelect.setVisibility(View.VISIBLE);
      } else {
        holder.mImageSelect.setVisibility(View.GONE);
      }
    }

    return view;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btn_edit) {
      // The tag holds the row position as an Integer; the address is read from the current list
      // when the click happens.
      ReceiveAddr receiveAddr = getItem((int) v.getTag());
      if (receiveAddr != null) {
        Intent intent = new Intent(mContext, NewAddressActivity.class);
        // The edit screen gets only the id, under the key address_id, not the whole address
        // object.
        intent.putExtra("address_id", receiveAddr.getReceive_addr_id());
        mContext.startActivity(intent);
      }
    }
  }

  public void setSelectAddressId(String id) {
    mSelectAddressId = id;
  }

  @Override
  public ReceiveAddr getItem(int i) {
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
    public TextView mTextMobile;
    public TextView mTextAddress;
    public View mBtnEdit;
    public View mViewDefault;
    public ImageView mImageSelect;
  }
}
