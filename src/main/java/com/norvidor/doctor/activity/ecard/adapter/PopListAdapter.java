/*
 * Backs a popup list of strings in which a row is drawn as selected if its index equals a stored
 * position or its text equals a stored name. obtionRetailList sets the list and both criteria
 * together. saveRetaiList only swaps the list and keeps the previous criteria. Selected rows get
 * blue text, a gray background and a visible image; other rows get light gray text on white with
 * the image gone.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class PopListAdapter extends YiBaoBaseAdapter {

	public static class ViewHolder {
		public TextView mTextName;
		public ImageView mImageSelected;

	}
	public PopListAdapter(Context context) {
		super(context);
	}

	private List<String> mDataList;
	/**
	 * Defaults to 0, so the first row is drawn selected even before obtionRetailList sets a
	 * position.
	 */
	private int mViewPosition;
	/**
	 * Compared with each row's text by equals. Every row with the same string is marked, in
	 * addition to the row at mViewPosition.
	 */
	private String mSelectName;
	@Override
	public int getCount() {
		if (mDataList==null) return 0;
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		 ViewHolder holder = null;
		if (convertView == null) {
			convertView = createView(R.layout.window_view, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) convertView.findViewById(R.id.zuixin);
			holder.mImageSelected = (ImageView) convertView.findViewById(R.id.selected_image);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTextName.setText(mDataList.get(position));
		// Each branch sets text color, background and image visibility, because recycled rows keep
		// whatever their last bind gave them.
		if(mViewPosition==position){
			holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.new_blue));
			holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.retail_gray));
			holder.mImageSelected.setVisibility(View.VISIBLE);
		}else{
			// With a null mSelectName, rows other than mViewPosition are shown unselected.
			if(mSelectName!=null){
				if(mSelectName.equals(mDataList.get(position))){
					holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.new_blue));
					holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.retail_gray));
					holder.mImageSelected.setVisibility(View.VISIBLE);
				}else{
					holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.new_bg_shallow_gray));
					holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.clr_white));
					holder.mImageSelected.setVisibility(View.GONE);
				}

			}else{
				holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.new_bg_shallow_gray));
				holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.clr_white));
				holder.mImageSelected.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public void obtionRetailList(List<String> dataList,int viewposition,String selectname) {
		mDataList = dataList;
		mViewPosition = viewposition;
		mSelectName = selectname;
		notifyDataSetChanged();
	}

	/**
	 * Leaves mViewPosition and mSelectName as they were, so the highlight still follows the index
	 * and name from the last obtionRetailList call.
	 */
	public void saveRetaiList(List<String> dataList) {
		mDataList = dataList;
		notifyDataSetChanged();
	}
}
