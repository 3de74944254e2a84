/*
 * Holds the list of message types (MsgTypeBox) with their unread counts. It is loaded once from
 * the "message_type_list" preference and rewritten as JSON after each change. Callers can read the
 * total unread count, zero one type's count, or replace the whole list.
 */
package com.norvidor.doctor.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.MsgTypeBox;

public class MessageTypeListHelper extends DataCache {
	private static MessageTypeListHelper mMessageTypeListHelper;
	private List<MsgTypeBox> mMessageTypeList = null;
	private static final String KEY_MESSAGE_TYPE_LIST = "message_type_list";

	private MessageTypeListHelper() {
		String gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_MESSAGE_TYPE_LIST, "");
		if (gson != null && !gson.equals("")) {
			mMessageTypeList = JsonBuilder.fromJson(gson, new TypeToken<List<MsgTypeBox>>() {
            });
        } else {
			mMessageTypeList = new ArrayList<MsgTypeBox>();
        }
	}

	public static MessageTypeListHelper getInstance() {
		if (mMessageTypeListHelper == null) {
			mMessageTypeListHelper = new MessageTypeListHelper();	
		}
		return mMessageTypeListHelper;
	}
	
	public void clear() {
		if (mMessageTypeList != null) {
			mMessageTypeList.clear();
			String gson = JsonBuilder.toJson(mMessageTypeList);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_TYPE_LIST, gson);
		}
	}
	
	/**
	 * Sums each type's unread count, so counts of 2, 0 and 5 give 7; a null or empty list gives 0.
	 */
	public int getUnreadMsgCount() {
		int count = 0;
		if (mMessageTypeList != null) {
			for (int i = 0, N = mMessageTypeList.size(); i < N; i++) {
				count += mMessageTypeList.get(i).getUnread_count().intValue();
			}
		}
		return count ;
	}
	
	/**
	 * A null list leaves the field null and skips the save, so the previously stored JSON remains.
	 */
	public void setMessageTypeList(List<MsgTypeBox> msgList) {
		mMessageTypeList = msgList;
		if (mMessageTypeList != null) {
			String gson = JsonBuilder.toJson(mMessageTypeList);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_TYPE_LIST, gson);
		}
	}
	
	/**
	 * Zeroes the unread count of the first type whose id equals typeId, then stops searching.
	 */
	public void updateReadState(int typeId) {
		if (mMessageTypeList != null) {
			for (int i = 0, N = mMessageTypeList.size(); i < N; i++) {
				MsgTypeBox box = mMessageTypeList.get(i);
				if (box.getMsg_type_id().intValue() == typeId) {
					box.setUnread_count(0);	
					break;
				}
			}
			// The save runs even when no type matched, so the stored JSON matches the in-memory
			// list afterwards.
			String gson = JsonBuilder.toJson(mMessageTypeList);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_TYPE_LIST, gson);
		}
	}
	
	public List<MsgTypeBox> getMessageTypeList() {
		return mMessageTypeList;
	}

}
