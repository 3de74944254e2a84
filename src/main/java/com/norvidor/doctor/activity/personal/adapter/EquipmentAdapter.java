package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

/**
 * Rows of the equipment management list, one equipment_list_item per entry.
 */
public class EquipmentAdapter extends YiBaoBaseAdapter {
	/**
	 * 渲染的数据
	 */
	private ArrayList<String> mList;

	public EquipmentAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		if (mList != null)
			return mList.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mList != null)
			return mList.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = createView(R.layout.equipment_list_item, parent);
			holder = new ViewHolder();
			holder.mTextState = (TextView) convertView.findViewById(R.id.equipment_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTextState.setText(mList.get(position));
		return convertView;
	}

	/**
	 * update 更新listview被渲染的数据. The list is held by reference, so entries the caller adds
	 * later show after notifyDataSetChanged. A null list keeps the previous data.
	 */
	public void update(ArrayList<String> list) {
		if (list != null) {
			mList = list;
		}
	}

	public static class ViewHolder {
		public TextView mTextState;
	}
}
