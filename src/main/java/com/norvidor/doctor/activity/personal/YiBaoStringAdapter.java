/*
 * Shows a list of strings as radio buttons with a single selection. The selection is tracked by
 * its text, not by its position. A click records the row's text in mSelected and rebinds every
 * row, so only rows with matching text show as checked. The listener is then told the value and
 * position. The last row hides its bottom divider.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class YiBaoStringAdapter extends YiBaoBaseAutoSizeAdapter {

	private List<String> mData = new ArrayList<>();
	/**
	 * Because matching is by text, if two rows hold equal strings both show as checked.
	 */
	private String mSelected; // 当前选中 的item内容

	public YiBaoStringAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = createView(R.layout.layout_sigle_text, parent);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final String item = (String) getItem(position);
		viewHolder.mRbItem.setText(item);
		// Recycled rows keep the checked state of whatever they showed before, so both branches
		// must set it explicitly.
		if(mSelected != null && item.equals(mSelected)){
			viewHolder.mRbItem.setChecked(true);
		}else{
			viewHolder.mRbItem.setChecked(false);
		}
		viewHolder.mRbItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a click neither records the selection nor refreshes the
				// list.
				if(mItemClickListener!=null){
					mSelected=item;
					notifyDataSetChanged();
					mItemClickListener.onItem(item,position);
				}
			}
		});
		if(position == getCount() - 1){ // no divider under the last item
			viewHolder.mViewBottomLine.setVisibility(View.GONE);
		}else {
			viewHolder.mViewBottomLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void update(List<String> list) {
		// A null list is ignored and the old rows stay; otherwise the items are copied, so later
		// changes to the caller's list do not reach the adapter.
		if (list != null) {
			mData.clear();
			mData.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int i) {
		return mData.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so it changes if the list is reordered.
		return i;
	}

	public static class ViewHolder {
		public RadioButton mRbItem;
		public View mViewBottomLine;

		public ViewHolder(View view) {
			mRbItem = (RadioButton) view.findViewById(R.id.rb_item);
			mViewBottomLine = view.findViewById(R.id.view_bottom_line);
		}
	}

	private OnItemClickListener mItemClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItem(String value, int position);
	}

	/**
	 * This does not refresh the list; it takes effect at the next bind, for example after update
	 * or notifyDataSetChanged.
	 */
	public void setSelectedDes(String des) {
		this.mSelected = des;
	}
}
