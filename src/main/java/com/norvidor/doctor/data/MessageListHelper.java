/*
 * Keeps one shared in-memory list of MsgBox messages. It is loaded once from the "message_list"
 * preference as JSON when getInstance first builds the instance, and the whole list is written
 * back after each change. Observers of this cache are notified with code 18 when server data is
 * updated.
 */
package com.norvidor.doctor.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.MsgBox;

public class MessageListHelper extends DataCache {
	private static MessageListHelper mMessageListHelper;
	private List<MsgBox> mMessageList = null;
	private static final String KEY_MESSAGE_LIST = "message_list";
	private MessageListHelper() {
		String gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_MESSAGE_LIST, "");
		// An empty stored string means nothing was saved yet, so an empty list is used instead of
		// parsing.
		if (gson != null && !gson.equals("")) {
			mMessageList = JsonBuilder.fromJson(gson, new TypeToken<List<MsgBox>>() {
            });
			
        } else {
			mMessageList = new ArrayList<MsgBox>();
        }
	}

	public static MessageListHelper getInstance() {
		if (mMessageListHelper == null) {
			mMessageListHelper = new MessageListHelper();	
		}
		return mMessageListHelper;
	}
	
	public void clear() {
		if (mMessageList != null) {
			mMessageList.clear();
			String gson = JsonBuilder.toJson(mMessageList);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_LIST, gson);
		}
	}
	
	/**
	 * The list is kept by reference and saved at once; a null argument leaves the field null and
	 * the stored JSON untouched.
	 */
	public void setMessageList(List<MsgBox> msgList) {
		mMessageList = msgList;
		if (mMessageList != null) {
			String gson = JsonBuilder.toJson(mMessageList);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_LIST, gson);
		}
	}
	public void updateOnlineServer() {
		setChanged();
		notifyObservers(Integer.valueOf(18));
	}

	
	/**
	 * Nothing is changed in the list here. If msgBox is found by equals, the whole list is
	 * serialized and saved again, including any edits already made to that shared object.
	 */
	public void updateReadState(MsgBox msgBox) {
		if (mMessageList != null) {
			if(mMessageList.indexOf(msgBox)!=-1){
				String gson = JsonBuilder.toJson(mMessageList);
				PreferenceUtils.putString(MainAppLike.getContext(), KEY_MESSAGE_LIST, gson);
			}
		}
	}
	
	public List<MsgBox> getMessageList() {
		return mMessageList;
	}
	
}
