/*
 * Shows one row per examination hospital, with its name, view count, thumbnail and the lowest
 * price among that hospital's teams. obtionList takes two parallel lists: the hospital at index n
 * in the group list pairs with the team list at index n in the child list. getView reads both
 * lists with the same position. When the lowest price is not positive, the row hides the start tip
 * view and shows fixed text instead of an amount.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Team;

/**
 * 体检的套餐
 */
public class PhysicalExaminationAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	/**
	 * Rows come from this list, since getCount uses its size. The child list must therefore have
	 * at least as many entries.
	 */
	private List<ExaminationGroup.ExaminationHospital> mGroupData = new ArrayList<ExaminationGroup.ExaminationHospital>();
	/**
	 * Team lists run parallel to mGroupData by index. Each inner list is read from its first
	 * element on, so it needs at least one team.
	 */
	private List<List<Team>> mChildData = new ArrayList<List<Team>>();
	public PhysicalExaminationAdapter(Context context) {
		super(context);
		mContext = context;
	}

	public static class ViewHolder {
		private TextView my_collect_item_name;
		private ImageView my_collect_item_thumb;
		private TextView my_collext_item_attention_count;
		private TextView mTextBalance;
		private TextView mTvStartTips;

		public static TextView getTextBalance(ViewHolder viewHolder) {
			return viewHolder.mTextBalance;
		}

		public static TextView getTvStartTips(ViewHolder viewHolder) {
			return viewHolder.mTvStartTips;
		}

		public static TextView getMyCollectItemName(ViewHolder viewHolder) {
			return viewHolder.my_collect_item_name;
		}

		public static ImageView getMyCollectItemThumb(ViewHolder viewHolder) {
			return viewHolder.my_collect_item_thumb;
		}

		public static TextView getMyCollextItemAttentionCount(ViewHolder viewHolder) {
			return viewHolder.my_collext_item_attention_count;
		}

		public static void setTextBalance(ViewHolder viewHolder,TextView balance)
		{
			viewHolder.mTextBalance = balance;
		}

		public static void setTvStartTips(ViewHolder viewHolder,TextView tips)
		{
			viewHolder.mTvStartTips = tips;
		}

		public static void setMyCollectItemName(ViewHolder viewHolder,
												TextView my_collect_item_name) {
			viewHolder.my_collect_item_name = my_collect_item_name;
		}

		public static void setMyCollectItemThumb(ViewHolder viewHolder,
												 ImageView my_collect_item_thumb) {
			viewHolder.my_collect_item_thumb = my_collect_item_thumb;
		}

		public static void setMyCollextItemAttentionCount(ViewHolder viewHolder,
														  TextView my_collext_item_attentionCount) {
			viewHolder.my_collext_item_attention_count = my_collext_item_attentionCount;
		}
	}

	@Override
	public int getCount() {
		if(null != mGroupData)
		{
			return mGroupData.size();
		}
		return 0;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Child views are found once per inflated row and kept in the holder set as the tag,
			// so recycled rows reuse them.
			convertView = createView(R.layout.health_examination_item_two, parent);
			ViewHolder.setMyCollectItemName(holder,  (TextView) convertView.findViewById(R.id.my_collect_item_name))  ;
			ViewHolder.setMyCollextItemAttentionCount(holder,  (TextView) convertView.findViewById(R.id.my_collext_item_attention_count))  ;
			ViewHolder.setMyCollectItemThumb(holder, (ImageView) convertView.findViewById(R.id.my_collect_item_thumb));
			ViewHolder.setTextBalance(holder, (TextView)convertView.findViewById(R.id.balance));
			ViewHolder.setTvStartTips(holder, (TextView)convertView.findViewById(R.id.tv_start_tip));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ExaminationGroup.ExaminationHospital mExaminationHospital =  getItem(position);
		// A null hospital leaves the row showing whatever it was bound to before.
		if(null!=mExaminationHospital)
		{
			List<Team> mTeamList = mChildData.get(position);
			ViewHolder.getMyCollectItemName(holder).setText(mExaminationHospital.hospitalname);
			// The lowest price starts from the first team; when no team has a price it is treated as 0.
			Double price	=mTeamList.get(0).getPrice();
			// Keeps the lowest non-null price. Prices 300, null, 200 give 200, and prices
			// null, 300, 200 give 200.
			for(int i=0 ;i<mTeamList.size();i++)
			{
				// Null prices are skipped. A null current value is replaced by the first non-null
				// price met.
				if(mTeamList.get(i).getPrice()!=null&&(price==null||price>mTeamList.get(i).getPrice()))
				{
					price	=mTeamList.get(i).getPrice();
				}
			}
			// price stays null only when every team's price is null. Setting it to 0 makes the
			// check below treat that case like a zero price.
			if(price ==null)
			{
				price = 0.00;
			}
			ViewHolder.getMyCollextItemAttentionCount(holder).setText(""+mExaminationHospital.totalviewNumber);
			// Only a positive lowest price is shown as an amount, for example 200.0 gives "￥200.0"
			// with the tip visible. A price of 0, or a missing one, hides the tip and shows the
			// fixed text.
			if(price>0) {
				ViewHolder.getTextBalance(holder).setText("￥"+price);
				ViewHolder.getTvStartTips(holder).setVisibility(View.VISIBLE);
			}else
			{
				ViewHolder.getTvStartTips(holder).setVisibility(View.GONE);
				ViewHolder.getTextBalance(holder).setText("自选");
			}
			// With a URL, the image goes through ImageLoader.loadImageGlide with a default
			// drawable. Without one, a frame drawable is set as the view's background.
			if(null!=mExaminationHospital.imageUrl)
			{
				ImageLoader.loadImageGlide(ViewHolder.getMyCollectItemThumb(holder), mExaminationHospital.imageUrl,R.drawable.health_examination_default);
			}else
			{
				ViewHolder.getMyCollectItemThumb(holder).setBackground(convertView.getResources().getDrawable(R.drawable.convalescence_picture_frame));
			}
		}
		return convertView;
	}

	/**
	 * Both lists are kept by reference rather than copied, then the adapter refreshes. Later
	 * changes to the caller's lists show up on the next bind.
	 */
	public void obtionList(List<ExaminationGroup.ExaminationHospital> groupData,List<List<Team>> childData)
	{
		this.mGroupData = groupData;
		this.mChildData = childData;
		notifyDataSetChanged();
	}

	@Override
	public ExaminationGroup.ExaminationHospital getItem(int position) {

		if(null!=mGroupData)
		{
			return mGroupData.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

}
