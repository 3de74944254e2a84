/*
 * Lists problem cases, with each row showing a case number from CaseInfo next to one fixed status
 * text. updateData copies the given cases into the adapter's own list and refreshes. getView reads
 * that list by position.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.tpa.CaseInfo;

/**
 * 问题件案例的
 */
public class ProblemCaseAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	/**
	 * Owned by the adapter. updateData clears and refills this list rather than replacing it, so
	 * the caller's list object is never stored here.
	 */
	private List<CaseInfo> mData = new ArrayList<CaseInfo>();
	public ProblemCaseAdapter(Context context) {
		super(context);
		mContext = context;
	}

	public static class ViewHolder {
		private TextView mIextCaseState;
		private TextView mTextCaseNumber;
		public static TextView getCaseState(ViewHolder viewHolder) {
			return viewHolder.mIextCaseState;
		}

		public static TextView getCaseNumber(ViewHolder viewHolder) {
			return viewHolder.mTextCaseNumber;
		}

		public static void setCaseState(ViewHolder viewHolder,TextView state)
		{
			viewHolder.mIextCaseState = state;
		}

		public static void setCaseNumber(ViewHolder viewHolder,TextView number)
		{
			viewHolder.mTextCaseNumber = number;
		}
	}


	@Override
	public int getCount() {
		if(null != mData)
		{
			return mData.size();
		}
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Both text views are found once per inflated row and kept in the holder set as the
			// tag.
			convertView = createView(R.layout.problem_case, parent);
			ViewHolder.setCaseNumber(holder,(TextView)convertView.findViewById(R.id.case_number));
			ViewHolder.setCaseState(holder,(TextView)convertView.findViewById(R.id.case_state));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CaseInfo caseInfo = getItem(position);
			ViewHolder.getCaseNumber(holder).setText(caseInfo.getDivisionalCaseNo()+"");
			// Every row shows this same literal. No field of CaseInfo changes it.
			ViewHolder.getCaseState(holder).setText("拍照理赔图片审核失败");
		return convertView;
	}



	/**
	 * A null argument keeps the current cases but still triggers a refresh. An empty list removes
	 * all rows.
	 */
	public void updateData(List<CaseInfo> data)
	{
		if(null!= data)
		{
			mData.clear();
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public CaseInfo getItem(int i) {
		if(null!=mData)
		{
			return mData.get(i);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public void onClick(View v) {
	}


}
