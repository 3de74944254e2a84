/*
 * Binds a list of MsgBox messages to rows that show a subject, optional body text, an optional
 * image and a relative time, and sends taps to a screen chosen from each message's link data.
 * updateData fills the held list by appending to it or replacing it, and deleteMsg removes one
 * message by id; both refresh the view. Taps on a row or on its detail view both reach handleClick
 * through onClick. Long presses go to the listener set with setOnItemLongClickListener.
 * formatDisplayTime turns a Date into a short label relative to the current time.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.activity.personal.MyMessageLetterDetailActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.MsgBox;

public class MessageInfoListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	
	/**
	 * Starts empty and is only cleared or appended to, never reassigned, so the null checks in
	 * getCount and getItem do not fire for this adapter.
	 */
	private List<MsgBox> mMsgList = new ArrayList<MsgBox>();
	/**
	 * Called with a null parent, and with the row position passed as both position and id.
	 */
	private AdapterView.OnItemLongClickListener mOnItemLongClickListener;
	
	public MessageInfoListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getCount() {
		if (mMsgList != null) {
			return mMsgList.size();
		}
		return 0;
	}
	
	@Override
	public MsgBox getItem(int position) {
		if (mMsgList != null) {
			return mMsgList.get(position);
		}
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot identify messages; deleteMsg matches on the
		// message id instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// New rows look up their child views once and keep them in a ViewHolder tag; recycled rows
		// reuse that holder.
		if (convertView == null) {
			convertView = createView(R.layout.message_info_list_item,
					parent);
			vh = new ViewHolder();
			vh.mTextTime = (TextView) convertView.findViewById(R.id.msg_time);
			vh.mItemView = convertView.findViewById(R.id.msg_content_item);
			vh.mTextTitle = (TextView) convertView.findViewById(R.id.msg_name);
			vh.mImagePhoto = (ImageView) convertView.findViewById(R.id.msg_photo);
			vh.mTextDesc = (TextView) convertView.findViewById(R.id.msg_desc);
			vh.mTextSee = convertView.findViewById(R.id.msg_see_detail);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final MsgBox bean = getItem(position);
		if (bean != null) {
			vh.mTextTime.setText(formatDisplayTime(bean.getAdd_time()));
			vh.mTextTitle.setText(bean.getMsg_subject());
			// Rows are recycled, so each branch sets visibility both ways; otherwise a row could
			// keep text or an image hidden or shown from an earlier message.
			if (TextUtils.isEmpty(bean.getMsg_content())) {
				vh.mTextDesc.setVisibility(View.GONE);
			} else {
				vh.mTextDesc.setText(bean.getMsg_content());
				vh.mTextDesc.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(bean.getImg_src())) {
				vh.mImagePhoto.setVisibility(View.GONE);
			} else {
				vh.mImagePhoto.setVisibility(View.VISIBLE);
				ImageLoader.loadImageGlide(vh.mImagePhoto, bean.getImg_src());
			}
			// The tag carries the bound message to onClick and is reset on every bind, so a
			// recycled row never opens the previous message.
			vh.mItemView.setTag(bean);
			vh.mItemView.setOnClickListener(this);
			vh.mTextSee.setTag(bean);
			vh.mTextSee.setOnClickListener(this);
			// A new listener is made on each bind so it captures this row's final position.
			vh.mItemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mOnItemLongClickListener != null) {
						mOnItemLongClickListener.onItemLongClick(null, v, position, position);
					}
					// Returning true consumes the long press, so the row's normal click does not
					// also run.
					return true;
				}
			});
			vh.mTextSee.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mOnItemLongClickListener != null) {
						mOnItemLongClickListener.onItemLongClick(null, v, position, position);
					}
					return true;
				}
			});
		}
		return convertView;
	}
	
	public static class ViewHolder {
		public TextView mTextTitle;
		public TextView mTextDesc;
		public ImageView mImagePhoto;
		public View mItemView;
		public TextView mTextTime;
		public View mTextSee;
	}
	
	/**
	 * With clear set to true the list is replaced; with false the new items are appended. A null
	 * list with clear set to true just empties the adapter.
	 */
	public void updateData(List<MsgBox> beanList, boolean clear) {
		if (clear) {
			mMsgList.clear();
		}
		if (beanList != null) {
			mMsgList.addAll(beanList);
		}
		notifyDataSetChanged();
	}

	/**
	 * Removes only the first message whose id equals msgId and returns at once, so the loop never
	 * reads past the shortened list; with no match, nothing changes and no refresh happens.
	 */
	public void deleteMsg(int msgId) {
		if (mMsgList != null) {
			int count = mMsgList.size();
			for (int i = 0; i < count; ++i) {
				MsgBox bean = mMsgList.get(i);
				if (bean.getMsg_id().intValue() == msgId) {
					mMsgList.remove(bean);
					notifyDataSetChanged();
					return;
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The row and its detail view act the same way on a tap.
		if (view.getId() ==  R.id.msg_see_detail || view.getId() == R.id.msg_content_item) {
			MsgBox bean = (MsgBox) view.getTag();
			handleClick(mContext, bean);
			
		}
	}

	/**
	 * With a link type and a non-empty link value, type 1 opens the value as a web page and type 2
	 * starts the local screen it names; any other type does nothing. Without a link, family-invite
	 * messages open the family list, and all others open the letter detail for a result with
	 * request code 100, which needs context to be an Activity.
	 */
	public static void handleClick(Context context, MsgBox bean) {
		if (bean.getLink_type() != null && !TextUtils.isEmpty(bean.getLink_value())) {
			if (bean.getLink_type() == 1) {
				ActivityUtils.goToWebpage(context, bean.getLink_value());
			} else if (bean.getLink_type() == 2) {
				ActivityUtils.startLocalActivity(context, bean.getLink_value());
			}
		} else {
			if (bean.getMsg_cate().equals("家人邀请")) {
				context.startActivity(MyFamiliesActivity.getLaunchIntent(context));
			} else {
				Intent intent = new Intent(context, MyMessageLetterDetailActivity.class);
				intent.putExtra("msg_id", bean.getMsg_id());
				((Activity) context).startActivityForResult(intent, 100);
			}
		}
	}

	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}
	
	// Dates before this year show the full date; recent ones show minutes or hours ago,
	// yesterday shows the time, anything older in this year shows month and day.
	public static String formatDisplayTime(Date d) {
		if (d != null) {
			try {
				Date now = new Date();
				SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
				SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
				// Parsing the "yyyy" text back gives midnight on January 1 of the current year.
				Date startOfYear = new Date(yearFormat.parse(yearFormat.format(now)).getTime());
				Date todayOfDate = new Date(dayFormat.parse(dayFormat.format(now)).getTime());
				Date yesterdayOfDate = new Date(todayOfDate.getTime() - 86400000L);
				SimpleDateFormat sdfCurYear = new SimpleDateFormat("MM月dd日");
				
				// Milliseconds since d. A date later than now gives a negative delta and lands in
				// the just-now case.
				long delta = now.getTime() - d.getTime();
				if (d.before(startOfYear)) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
					return sdf.format(d);
				} else if (delta < 60000L) {
					return "刚刚";
				} else if (delta < 3600000L) {
					// Rounds up, for example 90,000 ms gives 1.5, which becomes 2 minutes ago.
					return (int) Math.ceil(delta * 1.0f / 60000) + "分钟前";
				} else if (delta < 86400000L && d.after(todayOfDate)) {
					// Only for dates after today's midnight. For example, 3 h 10 min (11,400,000
					// ms) gives 3.17, which becomes 4 hours ago.
					return (int) Math.ceil(delta * 1.0f / 3600000) + "小时前";
				} else if (d.after(yesterdayOfDate) && d.before(todayOfDate)) {
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					return "昨天" + sdf.format(d);
				} else {
					return sdfCurYear.format(d);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}
}
