/*
 * Shows recharge records as list rows with a recharge type label, a formatted time and an amount,
 * using the inherited createView to inflate each row layout. updateData fills the backing list,
 * either replacing or appending. getView then binds one record per row and reuses recycled rows
 * through a ViewHolder kept in the row's tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Recharge;

public class RechargeAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	/**
	 * Backing list for the rows; updateData changes its contents but never replaces the list
	 * object.
	 */
	private List<Recharge> mData = new ArrayList<>();

	public RechargeAdapter(Context context) {
		super(context);
	}

	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	public Object getItem(int position) {
		return mData != null ? mData.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The subviews are looked up only when a row is first inflated; recycled rows get their
		// holder back from the tag instead.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = createView(R.layout.claim_list_item,parent);
			ViewHolder.setTextEdu(holder, (TextView) convertView.findViewById(R.id.claim_edu));
			ViewHolder.setTextTimes(holder, (TextView) convertView.findViewById(R.id.claim_times));
			ViewHolder.setTextPrice(holder, (TextView) convertView.findViewById(R.id.claim_prices));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Recharge item = mData.get(position);
		//充值类型
		ViewHolder.getTextEdu(holder).setText(CommAppUtils.reType(item.getRecType().shortValue(), item.getCrName()));
		if (item.getRecDate() != null) {
			ViewHolder.getTextTimes(holder).setText(TimeUtil.getDateYmdHms(item.getRecDate()));
		}
		// The amount is appended after the currency sign as-is, with no number formatting.
		ViewHolder.getTextPrice(holder).setText("￥" + item.getRecSum());

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}


	//更新历史信息
	public void updateData(List<Recharge> dataList, boolean bFromNet) {
		// When bFromNet is true, the old rows are cleared first, so a network load replaces the
		// list; otherwise the new rows are appended after the existing ones.
		if (bFromNet) {
			mData.clear();
		}
		if (dataList != null) {
			mData.addAll(dataList);
		}
		notifyDataSetChanged();
	}


	/**
	 * Holds one row's text views, read and written through static accessors that take the holder
	 * as their first argument.
	 */
	public static class ViewHolder {
		private TextView mTextEdu;
		private TextView mTextTimes;
		private TextView mTextPrice;

		public static TextView getTextEdu(ViewHolder viewHolder) {
			return viewHolder.mTextEdu;
		}

		public static void setTextEdu(ViewHolder viewHolder, TextView textEdu) {
			viewHolder.mTextEdu = textEdu;
		}

		public static TextView getTextTimes(ViewHolder viewHolder) {
			return viewHolder.mTextTimes;
		}

		public static void setTextTimes(ViewHolder viewHolder, TextView textTimes) {
			viewHolder.mTextTimes = textTimes;
		}

		public static TextView getTextPrice(ViewHolder viewHolder) {
			return viewHolder.mTextPrice;
		}

		public static void setTextPrice(ViewHolder viewHolder, TextView textPrice) {
			viewHolder.mTextPrice = textPrice;
		}
	}

}
