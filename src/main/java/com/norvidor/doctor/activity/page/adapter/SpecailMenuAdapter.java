/*
 * Shows special-service menu entries, each with a name, a description and an icon, and opens a
 * tapped entry's page_src as a web page when it starts with "http". The tapped entry reaches
 * onClick through the item view's tag. updateData only swaps in the list reference and does not
 * refresh the view itself.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

import model.SpecialService;

public class SpecailMenuAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	
	private List<SpecialService> mItemList;
	
	public SpecailMenuAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = createView(R.layout.main_specail_service_menu_item,
					parent);
			vh = new ViewHolder();
			vh.mViewItem = convertView.findViewById(R.id.specail_menu_item);
			vh.mImageIcon = (ImageView) convertView.findViewById(R.id.menu_icon);
			vh.mTextName = (TextView) convertView.findViewById(R.id.menu_name);
			vh.mTextDesc = (TextView) convertView.findViewById(R.id.menu_desc);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		SpecialService bean = getItem(position);
		if (bean != null) {
			// The listener and tag are set on every bind so a recycled row always points at its
			// current entry.
			vh.mViewItem.setOnClickListener(this);
			vh.mViewItem.setTag(bean);
			if (!TextUtils.isEmpty(bean.getType_name())) {
				vh.mTextName.setText(bean.getType_name());
			} else {
				// Empty or null values set empty text so a recycled row does not keep the previous
				// entry's text.
				vh.mTextName.setText("");
			}
			if (!TextUtils.isEmpty(bean.getType_desc())) {
				vh.mTextDesc.setText(bean.getType_desc());
			} else {
				vh.mTextDesc.setText("");
			}
			if (!TextUtils.isEmpty(bean.getImg_src())) {
				vh.mImageIcon.setVisibility(View.VISIBLE);
				ImageLoader.loadImageGlide(vh.mImageIcon, bean.getImg_src());
			} else {
				// INVISIBLE keeps the icon's layout space when there is no image source.
				vh.mImageIcon.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	public static class ViewHolder {
		public View mViewItem;
		public ImageView mImageIcon;
		public TextView mTextName;
		public TextView mTextDesc;
	}
	
	@Override
	public int getCount() {
		if (mItemList != null) {
			return mItemList.size();
		}
		return 0;
	}
	
	@Override
	public SpecialService getItem(int position) {
		if (mItemList != null) {
			return mItemList.get(position);
		}
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// Uses the position as the id, unlike the message adapters, which return 0.
		return position;
	}
	
	public void updateData(List<SpecialService> itemList) {
		mItemList = itemList;
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.specail_menu_item) {
			SpecialService bean = (SpecialService) view.getTag();
			// Both "http" and "https" addresses pass this check; any other page source is ignored
			// on tap.
			if (!TextUtils.isEmpty(bean.getPage_src()) && bean.getPage_src().startsWith("http")) {
				ActivityUtils.goToWebpage(mContext, bean.getPage_src());
			}
		}
	}
}
