/*
 * Extends MsgTypeBox with an int image id and a Spannable holding styled recent message text, each
 * a public field that also has a getter and a setter.
 */
package com.norvidor.doctor.data.entity;

import android.text.Spannable;

import model.MsgTypeBox;

public class ChatTypeBox extends MsgTypeBox{
	public int imageId;
	public Spannable recent_msg_text;

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public Spannable getRecent_msg_text() {
		return recent_msg_text;
	}

	public void setRecent_msg_text(Spannable recent_msg_text) {
		this.recent_msg_text = recent_msg_text;
	}
}
