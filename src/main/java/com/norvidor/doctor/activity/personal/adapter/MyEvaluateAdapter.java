/*
 * Supplies list rows for a user's evaluations. Each row shows the reviewed name, a state label
 * built from the comment field, three rating values, the date, and optional review text and reply.
 * Callers feed data through updateData, which replaces or appends to the held list and then
 * refreshes the view. getView reuses recycled rows through a ViewHolder kept in each row's tag.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.UserEvaluate;

/**
 * 
 * ClassName:MyEvaluateAdapter 我的评论Adapter
 * 
 * 
 */
public class MyEvaluateAdapter extends YiBaoBaseAdapter implements
		View.OnClickListener
{
	/**
	 * 渲染的数据
	 */
	private List<UserEvaluate> mList = new ArrayList<>();

	public MyEvaluateAdapter(Context context)
	{
		super(context);
	}

	@Override
	public int getCount()
	{
		// The list is created at construction and is only cleared or appended to afterwards, so
		// the count follows the most recent updateData calls.
		if (mList != null)
			return mList.size();

		return 0;
	}

	@Override
	public UserEvaluate getItem(int position)
	{
		if (mList != null)
			return mList.get(position);

		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot be used to tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		// 加载布局文件
		if (convertView == null)
		{
			// A row is inflated only when no recycled view is offered. Its child views are looked
			// up once and cached in a holder stored as the tag, which the else branch reads back
			// instead of searching the view tree again.
			convertView = createView(R.layout.evaluate_item, parent);

			holder = new ViewHolder();

			holder.mTextName = (TextView) convertView
					.findViewById(R.id.evaluate_rsname);
			holder.mTextEvaluateState = (Button) convertView
					.findViewById(R.id.evaluate_state);

			holder.mTextEvaluateProduct = (TextView) convertView
					.findViewById(R.id.evaluate_product);
			holder.mTextEvaluateEnvironment = (TextView) convertView
					.findViewById(R.id.evaluate_environment);
			holder.mTextEvaluateService = (TextView) convertView
					.findViewById(R.id.evaluate_service);
			holder.mTextShowEvaluate = (TextView) convertView
					.findViewById(R.id.evaluate_showevaluate);
			holder.mTextEvaluateTime = (TextView) convertView
					.findViewById(R.id.evaluate_time);
			holder.mTextMerchantReply = (TextView) convertView
					.findViewById(R.id.evaluate_merchantreply);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// 设置资源
		UserEvaluate item = getItem(position);

		if (item != null)
		{
			holder.mTextName.setText(item.getRsName());

			// 评论状态
			holder.mTextEvaluateState.setText(CommAppUtils.commentContext(item
					.getComment()));

			// Concatenating with "" turns the value into a String, so setText shows it as text and
			// does not take an int as a string resource id.
			holder.mTextEvaluateProduct.setText("" + item.getGoods());
			holder.mTextEvaluateEnvironment.setText("" + item.getEnvironment());
			holder.mTextEvaluateService.setText("" + item.getServer());

			// Null or empty content hides the view with GONE so it takes no space. The else branch
			// must set VISIBLE again because a recycled row may have been hidden for an earlier
			// item.
			if (item.getUetContent() == null
					|| item.getUetContent().equals(""))
			{
				holder.mTextShowEvaluate.setVisibility(View.GONE);
			} else
			{
				// 显示评论
				holder.mTextShowEvaluate.setVisibility(View.VISIBLE);
				holder.mTextShowEvaluate.setText(item.getUetContent());
			}

			// 根据日期设置时间
			holder.mTextEvaluateTime.setText(TimeUtil.getDateYmdHm(item
					.getUetDate()));

			// The reply follows the same show or hide rule as the content and is shown with a
			// fixed label in front.
			if (item.getEbaoReply() == null || item.getEbaoReply().equals(""))
			{
				holder.mTextMerchantReply.setVisibility(View.GONE);
			} else
			{
				holder.mTextMerchantReply.setVisibility(View.VISIBLE);
				holder.mTextMerchantReply.setText("【小保回复】：" + item.getEbaoReply());
			}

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
	public void updateData(List<UserEvaluate> list, boolean clear)
	{
		// For example, clear=true with a list of 3 leaves 3 items, and a following clear=false
		// call with 2 more leaves 5. clear=true with a null list empties the adapter. The refresh
		// runs in every case.
		if (clear)
		{
			mList.clear();
		}
		if (list != null)
		{ // 追加新的数组
			mList.addAll(list);
		}

		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v)
	{
	}

	/**
	 * ClassName:ViewHolder 布局控件，元素中转类
	 * 
	 */
	public static class ViewHolder
	{
		/**
		 * 评论人姓名
		 */
		public TextView mTextName;

		/**
		 * 评论状态
		 */
		public Button mTextEvaluateState;

		/**
		 * 商品
		 */
		public TextView mTextEvaluateProduct;

		/**
		 * 环境
		 */
		public TextView mTextEvaluateEnvironment;

		/**
		 * 服务
		 */
		public TextView mTextEvaluateService;

		/**
		 * 显示评论
		 */
		public TextView mTextShowEvaluate;

		/**
		 * 评论时间
		 */
		public TextView mTextEvaluateTime;

		/**
		 * 商家回复
		 */
		public TextView mTextMerchantReply;
	}
}
