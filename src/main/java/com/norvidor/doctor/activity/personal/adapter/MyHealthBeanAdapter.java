/*
 * Lists health bean records, each with a title, a creation date and a signed amount whose text
 * color depends on its value. updateData replaces or appends records and then refreshes the list.
 * getView binds each row through a ViewHolder cached in the row's tag.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.restful.entity.IntegralListBean;

/**
 * 
 * ClassName:MyHealthBeanAdapter 健豆Adapter
 * 
 * 
 */
public class MyHealthBeanAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

	/**
	 * 渲染的数据
	 */
	private List<IntegralListBean> mList = new ArrayList<>();

	public MyHealthBeanAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		if (mList != null)
			return mList.size();

		return 0;
	}

	@Override
	public IntegralListBean getItem(int position) {
		if (mList != null)
			return mList.get(position);

		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// 加载布局文件
		if (convertView == null) {
			convertView = createView(R.layout.my_health_bean_item, parent);

			holder = new ViewHolder();
			holder.mTextHealthBeanTitle = (TextView) convertView.findViewById(R.id.health_bean_title);
			holder.mTextHealthBeanTime = (TextView) convertView.findViewById(R.id.health_bean_time);
			holder.mTextHealthBean = (TextView) convertView.findViewById(R.id.health_bean);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置资源
		IntegralListBean item = getItem(position);
		if (item != null) {
			holder.mTextHealthBeanTitle.setText(item.getTitle());
			holder.mTextHealthBeanTime.setText(DateUtil.getCurrentDate(item.getCreated_at()));
			// Only positive amounts get an explicit "+". A negative value shows its own minus sign
			// and zero shows no sign, so 3 gives "+3" and -2 gives "-2".
			holder.mTextHealthBean.setText((item.getWealth()> 0 ? "+" : "") + item.getWealth());

			int color;
			// There are three color bands: above 0.05 gets the first color, above 0 up to 0.05 the
			// second, and zero or below the third. For example, 0.03 falls in the second band and
			// -1 in the third.
			if(item.getWealth() > 0.05f) {
				color =  Color.parseColor("#bd8461");
			} else if(item.getWealth() > 0) {
				color =  Color.parseColor("#bda880");
			} else {
				color = Color.parseColor("#76a9bf");
			}
			holder.mTextHealthBean.setTextColor(color);

		}

		return convertView;
	}

	/**
	 * update 更新listview被渲染的数据
	 * 
	 * @param list
	 *            数据列表
	 * @param clear
	 *            true清空所有数据，false追加数据
	 */
	public void updateData(List<IntegralListBean> list, boolean clear) {
		// clear=true drops old records before appending. A null list with clear=false only
		// refreshes.
		if (clear) {
			mList.clear();
		}

		if (list != null) { // 追加新的数组
			mList.addAll(list);
		}

		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * ClassName:ViewHolder 布局控件，元素中转类
	 * 
	 */
	public static class ViewHolder {
		/**
		 * 健豆标题
		 */
		TextView mTextHealthBeanTitle;

		/**
		 * 时间
		 */
		TextView mTextHealthBeanTime;

		/**
		 * 健豆
		 */
		TextView mTextHealthBean;
	}
}
