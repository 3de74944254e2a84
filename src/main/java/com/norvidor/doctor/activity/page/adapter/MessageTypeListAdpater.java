/*
 * Shows one row per message category, each with an unread badge, a name, the time of its latest
 * message, preview text and an icon. ChatTypeBox entries supply their own preview text and a local
 * drawable. Other entries load their icon from a URL, with a default drawable as fallback. update
 * only stores the list reference and does not refresh the view, while delete both changes the list
 * and refreshes.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.entity.ChatTypeBox;
import com.norvidor.xingye.R;

import java.util.List;

import model.MsgTypeBox;

public class MessageTypeListAdpater extends YiBaoBaseAdapter implements
		View.OnClickListener {
	
	/**
	 * Null until update receives a non-null list. The caller's list object is kept as is, so
	 * delete also removes from the caller's list.
	 */
	private List<MsgTypeBox> mMsgTypeList;

	public MessageTypeListAdpater(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = createView(R.layout.message_type_list_item, parent);
			vh = new ViewHolder();
			vh.mItemView = convertView.findViewById(R.id.msg_type_item);
			vh.mImageMsgIcon = (ImageView) convertView
					.findViewById(R.id.msg_type_icon);
			vh.mTextMsgState = (TextView) convertView
					.findViewById(R.id.msg_type_state);
			vh.mTextMsgType = (TextView) convertView
					.findViewById(R.id.msg_type_name);
			vh.mTextMsgTime = (TextView) convertView
					.findViewById(R.id.msg_type_time);
			vh.mTextMsgDesc = (TextView) convertView
					.findViewById(R.id.msg_type_desc);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		MsgTypeBox bean = getItem(position);
		if (bean != null) {
			int count = bean.getUnread_count();
			// A zero or negative count hides the badge with INVISIBLE, so it keeps its layout
			// space. Counts above 99 show as 99, so 150 displays "99".
			if (count <= 0) {
				vh.mTextMsgState.setVisibility(View.INVISIBLE);
			} else {
				count = count > 99 ? 99 : count;
				vh.mTextMsgState.setText("" + count);
				vh.mTextMsgState.setVisibility(View.VISIBLE);
			}
			vh.mTextMsgType.setText(bean.getType_name());
			vh.mTextMsgTime.setText(TimeUtil.formatDisplayTime(bean.getRecent_msg_time()));
			if (bean instanceof ChatTypeBox) {
				ChatTypeBox ctb = (ChatTypeBox) bean;
				// A null preview becomes empty text so a recycled row does not show the previous
				// entry's text.
				vh.mTextMsgDesc.setText(ctb.getRecent_msg_text() != null ? ctb.getRecent_msg_text() : "");
				vh.mImageMsgIcon.setImageResource(ctb.getImageId());
			} else {
				vh.mTextMsgDesc.setText(bean.getRecent_msg_content());
				ImageLoader.loadImageGlide(vh.mImageMsgIcon, bean.getImg_src(), R.drawable.default_message);
			}
		}
		return convertView;
	}

	public static class ViewHolder {
		public TextView mTextMsgState;
		public TextView mTextMsgType;
		public ImageView mImageMsgIcon;
		public TextView mTextMsgTime;
		public TextView mTextMsgDesc;
		public View mItemView;
	}

	@Override
	public int getCount() {
		if (mMsgTypeList != null) {
			return mMsgTypeList.size();
		}
		return 0;
	}

	@Override
	public MsgTypeBox getItem(int position) {
		if (mMsgTypeList != null) {
			return mMsgTypeList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Needs update to have supplied a list first, since the list is read with no null check. Only
	 * the first category with a matching id is removed.
	 */
	public void delete(int msgTypeId) {
		int count = mMsgTypeList.size();
		for (int j = 0; j < count; ++j) {
			MsgTypeBox bean = mMsgTypeList.get(j);
			if (msgTypeId == bean.getMsg_type_id()) {
				mMsgTypeList.remove(bean);
				notifyDataSetChanged();
				break;
			}
		}
	}

	public void dispose() {
	}

	/**
	 * A null argument keeps the current list unchanged.
	 */
	public void update(List<MsgTypeBox> msgTypeList) {
		if (msgTypeList != null) {
			mMsgTypeList = msgTypeList;
		}
	}
}
