/*
 * Lists retail shops with a name, an address and a phone icon that passes the shop's phone to
 * GlobalManager.doCall when tapped. getView stores the row's Retailshop on the icon as its tag,
 * and onClick reads it back from the clicked view. updateData either appends to the current list
 * or replaces it.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;

import model.Retailshop;

public class QRShopListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	public QRShopListAdapter(Context context) {
		super(context);
	}
	private List<Retailshop> mShopList = new ArrayList<Retailshop>();

	public static class ViewHolder {
		public TextView mTextName, mTextAddress;
		public ImageView mImageCall;
	}

	@Override
	public int getCount() {
		return mShopList != null ? mShopList.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = createView(R.layout.qr_shoplist_item, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) convertView.findViewById(R.id.text_shop_name);
			holder.mTextAddress = (TextView) convertView.findViewById(R.id.text_shop_address);
			holder.mImageCall = (ImageView) convertView.findViewById(R.id.image_phone);
			// The adapter is attached as listener once per inflated row. The tag set on each bind
			// is what ties a tap to the current shop.
			holder.mImageCall.setOnClickListener(this);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		Retailshop info = (Retailshop) getItem(position);
		// Set on every bind, so a recycled icon reports the shop it shows now rather than the one
		// it showed first.
		holder.mImageCall.setTag(info);
		holder.mTextName.setText(info.getRsTitle());
		holder.mTextAddress.setText(info.getRsAddress());
		// A null or empty phone hides the icon with INVISIBLE, which keeps its space in the
		// layout.
		if (info.getRsPhone() != null && !info.getRsPhone().equals("")) {
			holder.mImageCall.setVisibility(View.VISIBLE);
		} else {
			holder.mImageCall.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only taps on the phone icon act. Any other view id is ignored.
		if (v.getId() == R.id.image_phone) {
			Retailshop shop = (Retailshop) v.getTag();
			if (shop.getRsPhone() != null) {
				GlobalManager.doCall(mContext, shop.getRsPhone());
			}
		}
	}

	/**
	 * With clear set to true, the list is emptied first. With false, the new shops are added after
	 * the existing ones. A null list adds nothing but still refreshes.
	 */
	public void updateData(List<Retailshop> shopList, boolean clear) {
		if (clear == true) {
			mShopList.clear();
		}
		if (shopList != null) {
			mShopList.addAll(shopList);
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return mShopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
