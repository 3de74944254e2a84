/*
 * Backs a popup list of date strings in which only the row at mViewPosition is drawn highlighted
 * and every other row plain. obtionRetailList sets the list and the highlighted index in one call,
 * then refreshes.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

/**
 * 
 * 日期选择窗口
 * 
 */
public class PopSelectTimeListAdapter extends YiBaoBaseAdapter {

	public static class ViewHolder {
		public TextView mTextName;

	}
	public PopSelectTimeListAdapter(Context context) {
		super(context);
	}

	private List<String> mDataList;
	/**
	 * Starts at 0, so the first row is highlighted until obtionRetailList supplies another index.
	 * An index outside the list highlights no row.
	 */
	private int mViewPosition;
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
			convertView = createView(R.layout.select_time_view, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) convertView.findViewById(R.id.zuixin);

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTextName.setText(mDataList.get(position));
		// Both branches set text color and background, so recycled rows do not keep the highlight
		// of the row they showed before.
		if(mViewPosition==position){
			holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.all_bgcolor));
			holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.common_background));
		}else{
			holder.mTextName.setTextColor(convertView.getResources().getColor(R.color.text_huise));
			holder.mTextName.setBackgroundColor(convertView.getResources().getColor(R.color.clr_white));
		}
		return convertView;
	}

	public void obtionRetailList(List<String> dataList,int viewposition) {
		mDataList = dataList;
		mViewPosition = viewposition;
		notifyDataSetChanged();
	}
}
