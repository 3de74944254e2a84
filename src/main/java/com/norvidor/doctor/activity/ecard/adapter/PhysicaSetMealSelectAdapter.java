/*
 * Binds a list of Team packages to rows that show each package's title, a price and a selection
 * mark. obtionList swaps in the whole list and refreshes. updatePosition records which row carries
 * the mark. getView reads both on every bind, so the rows reflect whatever index was stored when
 * they were last drawn.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Team;

/**
 * 体检的项目
 */
public class PhysicaSetMealSelectAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	private List<Team> mChildData = new ArrayList<Team>();
	/**
	 * Index of the marked row. -1 matches no position, so no row shows the mark until
	 * updatePosition is called.
	 */
	private int mSelectPosition = -1;
	public PhysicaSetMealSelectAdapter(Context context) {
		super(context);
		mContext = context;
	}

	public static class ViewHolder {
		private TextView mCommTextNmae;
		private TextView health_price;
		private ImageView mImageViewSelected;
		public static TextView getHealthPrice(ViewHolder viewHolder) {
			return viewHolder.health_price;
		}
		public static TextView getCommTextName(ViewHolder viewHolder) {
			return viewHolder.mCommTextNmae;
		}

		public static ImageView getImageViewSelected(ViewHolder viewHolder) {
			return viewHolder.mImageViewSelected;
		}
		public static void setHealthPrice(ViewHolder viewHolder,TextView health_price)
		{
			viewHolder.health_price = health_price;
		}
		public static void setCommTextName(ViewHolder viewHolder,
				TextView mCommTextNmae) {
			viewHolder.mCommTextNmae = mCommTextNmae;
		}

		public static void setImageViewSelected(ViewHolder viewHolder,
				ImageView mImageViewSelected) {
			viewHolder.mImageViewSelected = mImageViewSelected;
		}
	}

	@Override
	public int getCount() {
		if(null != mChildData)
		{
			return mChildData.size();
		}
		return 0;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Child views are looked up once per inflated row and kept in the holder stored as the
			// view's tag, so recycled rows skip findViewById.
			convertView = createView(R.layout.health_makeexamination_item, parent);
			ViewHolder.setCommTextName(holder,  (TextView) convertView.findViewById(R.id.title_name))  ;
			ViewHolder.setHealthPrice(holder, (TextView)convertView.findViewById(R.id.health_price));
			ViewHolder.setImageViewSelected(holder, (ImageView)convertView.findViewById(R.id.make_selected));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			Team mTeam =  getItem(position);
			ViewHolder.getCommTextName(holder).setText(mTeam.getTitle());
			// A null price falls back to this text, so the row reads ￥ followed by it. A price of
			// 350.0 becomes "￥350.0" through Double's string form.
			String price = "自选";
			if(mTeam.getPrice()!=null)
			{
				price =  mTeam.getPrice()+"";
			}
			ViewHolder.getHealthPrice(holder).setText("￥"+price);
			// Both branches set visibility because rows are reused. Without the GONE branch, a
			// recycled row could keep the mark from the position it showed before.
			if(mSelectPosition ==position)
			{
				ViewHolder.getImageViewSelected(holder).setVisibility(View.VISIBLE);
			}else
			{
				ViewHolder.getImageViewSelected(holder).setVisibility(View.GONE);
			}
		return convertView;
	}

	public void obtionList(List<Team> childData)
	{
		this.mChildData = childData;
		notifyDataSetChanged();
	}


	@Override
	public Team getItem(int position) {
		if(null!=mChildData)
		{
			return mChildData.get(position);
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


	/**
	 * Only stores the index. Rows change when they are next bound, for example after the caller
	 * triggers notifyDataSetChanged.
	 */
	public void updatePosition(int position)
	{
		this.mSelectPosition = position;
	}
}
