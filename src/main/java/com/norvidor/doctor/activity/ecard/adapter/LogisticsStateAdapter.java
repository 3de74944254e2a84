/*
 * Shows a list of logistics tracking entries, each as a location text, a formatted time and a
 * point image. update stores the given list and refreshes the view. getView then reads entries
 * straight from that list and styles row 0 differently from all the others. Each newly inflated
 * row is scaled with ResolutionUtils once and keeps its views in a ViewHolder tag, so recycled
 * rows skip both steps.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.xingye.R;

import java.util.List;

import model.Loggers;

/**
 * Adapter listing the logistics tracking entries, newest first.
 */
@SuppressLint("ResourceAsColor")
public class LogisticsStateAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Kept for the color and drawable resource lookups in getView.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Null until update is called, and getCount returns 0 in that case, so no rows are requested
	 * from an empty adapter.
	 */
	private List<Loggers> mLogisticsList;

	public LogisticsStateAdapter(Context context) {
		super();
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		if (mLogisticsList != null) {
			return mLogisticsList.size();
		} else {
			return 0;
		}
	}

	public Object getItem(int position) {
		if (mLogisticsList != null) {
			return mLogisticsList.get(position);
		} else {
			return null;
		}
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.logicstics_list_item, parent, false);
			ResolutionUtils.scale(view);
			holder.setLogisticsAddressText((TextView) view.findViewById(R.id.logicsics_address));
			holder.setLogisticsDateText((TextView) view.findViewById(R.id.logicsics_date));
			holder.setLogisticsPointImage((ImageView) view.findViewById(R.id.logicsticsd_firstpoints));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		// the first entry is highlighted as the latest state
		if (position == 0) {
			holder.getLogisticsAddressText().setTextColor(mContext.getResources().getColor(R.color.all_bgcolor));
			holder.getLogisticsDateText().setTextColor(mContext.getResources().getColor(R.color.all_bgcolor));
			holder.getLogisticsPointImage().setBackground(mContext.getResources().getDrawable(R.drawable.payment_logistics_addressee));
		} else {
			holder.getLogisticsAddressText().setTextColor(mContext.getResources().getColor(R.color.text_gray));
			holder.getLogisticsDateText().setTextColor(mContext.getResources().getColor(R.color.text_gray));
			holder.getLogisticsPointImage().setBackground(mContext.getResources().getDrawable(R.drawable.payment_logistics_point));
		}
		// Reads the list directly rather than through getItem. getCount keeps position within the
		// list's range.
		Loggers loggers = mLogisticsList.get(position);
		holder.getLogisticsAddressText().setText(loggers.getNot());
		// logtime is formatted through TimeUtil.getDateYmdHms before it is shown.
		holder.getLogisticsDateText().setText(TimeUtil.getDateYmdHms(loggers.getLogtime()));

		return view;
	}

	public void update(List<Loggers> logisticsList) {
		// The caller's list is kept by reference, so later changes to it show after the next
		// notifyDataSetChanged.
		this.mLogisticsList = logisticsList;
		this.notifyDataSetChanged();
	}

	public void onClick(View v) {
		v.getId();
	}

	public static class ViewHolder {
		private TextView mTextlogicsicsAddress;
		private TextView mTextlogicsicsDate;
		private ImageView mImageLogicsicspoints;

		public ImageView getLogisticsPointImage() {
			return this.mImageLogicsicspoints;
		}

		public TextView getLogisticsAddressText() {
			return this.mTextlogicsicsAddress;
		}

		public TextView getLogisticsDateText() {
			return this.mTextlogicsicsDate;
		}

		public void setLogisticsPointImage(ImageView imageLogicsicspoints) {
			this.mImageLogicsicspoints = imageLogicsicspoints;
		}

		public void setLogisticsAddressText(TextView textlogicsicsAddress) {
			this.mTextlogicsicsAddress = textlogicsicsAddress;
		}

		public void setLogisticsDateText(TextView textlogicsicsDate) {
			this.mTextlogicsicsDate = textlogicsicsDate;
		}
	}

}
