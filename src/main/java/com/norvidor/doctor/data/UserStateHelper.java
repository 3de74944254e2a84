/*
 * Holds the signed-in User and a few account values. Each setUser call saves the user as JSON with
 * its id and sets the user id in RequestHeader, which keeps memory, storage and the request header
 * in step. Update methods change fields on the current user, then save again and notify observers
 * with code 2. Token, username, points and touch-pay state are read from and written to
 * preferences on each call.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import com.norvidor.doctor.MainAppLike;

import java.math.BigDecimal;
import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.RequestHeader;

import model.User;

public class UserStateHelper extends DataCache {
	public static final String KEY_TOKEN_ID = "tokenid";
	public static final String KEY_INTEGRAL = "user_integral";
	public static final String KEY_USERNAME = "username";
	public static final String KEY_TOUCH_PAY = "touch_pay_state";
	private User mUser;
	private static final String KEY_USERID = "userid";
	private static final String KEY_USERINFO = "userInfo";

	private static volatile UserStateHelper sUserStateHelper;
	
	private String mChannelID = null;

	private UserStateHelper() {
		initUser();
	}
	
	/**
	 * Double-checked locking: the volatile field lets other threads see a fully built instance,
	 * and the lock ensures only one instance is created.
	 */
	public static UserStateHelper getInstance(){
		if(sUserStateHelper == null){
			synchronized (UserStateHelper.class){
				if(sUserStateHelper == null){
					sUserStateHelper = new UserStateHelper();
				}
			}
		}
		return sUserStateHelper;
	}

	/**
	 * A stored user id of 0 means no one is signed in, so the JSON is read only for a non-zero id.
	 * Passing the parsed user through setUser saves it again and sets the request header user id.
	 */
	private void initUser() {
		int uid = PreferenceUtils.getInt(MainAppLike.getContext(), KEY_USERID, 0);
		if (uid != 0) {
			String gson = PreferenceUtils.getString(MainAppLike.getContext(), KEY_USERINFO, "");
			if (gson != null && !gson.equals("")) {
				User user = JsonBuilder.fromJson(gson, User.class);
				setUser(user);
			}
		}
	}

	/**
	 * Signs out by clearing the stored user and id, and resets points to 0 and touch-pay state to
	 * -1. The saved username and token id are kept.
	 */
	public void clear() {
		setUser(null);
		PreferenceUtils.putInt(MainAppLike.getContext(), KEY_INTEGRAL, 0);
		PreferenceUtils.putInt(MainAppLike.getContext(), KEY_TOUCH_PAY, -1);
	}


	/**
	 * When no user is held, this tries loading from preferences once more; null means that load
	 * also found no user.
	 */
	public User getUser() {
		if (mUser == null) {
			initUser();
		}
		return mUser;
	}

	public String getUserHeadThumb() {
		if (mUser != null) {
			if (mUser.getHead_thumb() != null && !mUser.getHead_thumb().equals("")) {
				return mUser.getHead_thumb();
			}
		}
		return "";
	}

	/**
	 * Returns -1 to signal no user, unlike the 0 that marks no user in preferences.
	 */
	public int getUserId()
	{
		if (mUser != null)
		{
			return mUser.getUser_id();
		}
		return -1;
	}

	public String getUserMobile() {
		if (mUser != null) {
			return mUser.getMobile_no();
		}
		return "";
	}

	/**
	 * Saves the current user again before notifying, so the stored JSON is up to date when
	 * observers run.
	 */
	public void notifyUserUpdate()
	{
		setUser(mUser);
		setChanged();
		notifyObservers(Integer.valueOf(2));
	}

	public void saveAccount(String username, String tokenid)
	{
		PreferenceUtils.putString(MainAppLike.getContext(), KEY_USERNAME, username);
		PreferenceUtils.putString(MainAppLike.getContext(), KEY_TOKEN_ID, tokenid);
	}

	public void setUser(User user) {
		mUser = user;
		if (mUser != null) {
			RequestHeader.getInstance().setUser_id("" + mUser.getUser_id());
			PreferenceUtils.putInt(MainAppLike.getContext(), KEY_USERID, mUser.getUser_id());
			String gson = JsonBuilder.toJson(mUser);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_USERINFO, gson);
		} else {
			RequestHeader.getInstance().setUser_id("");
			PreferenceUtils.putInt(MainAppLike.getContext(), KEY_USERID, 0);
			PreferenceUtils.putString(MainAppLike.getContext(), KEY_USERINFO, "");
		}
	}


	public void updateLoginCount(int loginCount) {
		if (mUser != null) {
			mUser.setLogin_count(loginCount);
			notifyUserUpdate();
		}
	}


	public void updateMobile(String mobileNum) {
		if (mUser != null) {
			mUser.setMobile_no(mobileNum);
			notifyUserUpdate();
		}
	}

	/**
	 * Only non-null arguments overwrite fields. new BigDecimal(float) keeps the float's exact
	 * binary value, so 170.5 stays 170.5 while 60.1 becomes a long decimal close to 60.1.
	 */
	public void updateUser(String realName, String nickName, String sex, Date birthday, Float height, Float weight, String head_thumb) {
		if (mUser != null) {
			if (realName != null)
				mUser.setReal_name(realName);
			if (nickName != null)
				mUser.setNick_name(nickName);
			if (sex != null)
				mUser.setUser_sex(sex);
			if (birthday != null)
				mUser.setBirth_day(birthday);
			if (height != null)
				mUser.setUser_height(new BigDecimal(height.floatValue()));
			if (weight != null)
				mUser.setUser_weight(new BigDecimal(weight.floatValue()));
			if (head_thumb != null)
				mUser.setHead_thumb(head_thumb);
			notifyUserUpdate();
		}
	}


	public void updateUserHeadThumb(String head_thumb) {
		if (mUser != null) {
			mUser.setHead_thumb(head_thumb);
			notifyUserUpdate();
		}
	}

	/**
	 * marital_state is skipped when null or empty, while degree and work_property are skipped only
	 * when null.
	 */
	public void updateUserInfo(String marital_state, Integer degree, Integer work_property) {
		if (mUser != null) {
			if (!TextUtils.isEmpty(marital_state))
				mUser.setMarital_state(marital_state);
			if (degree != null)
				mUser.setUser_degree(degree);
			if (work_property != null)
				mUser.setWork_property(work_property);
			notifyUserUpdate();
		}
	}

	public boolean hasEcard() {
		boolean flag = false;
		if (mUser != null){
			if(mUser.getCard_count() != null && mUser.getCard_count().intValue() > 0){
				flag = true;
			}
		}
		return flag;
	}

	public boolean hasLogin() {
		return mUser != null;
	}




	public String getChannelID() {
		return mChannelID;
	}
	
	public void setChannelID(String channelID) {
		mChannelID = channelID;
	}

	/**
	 * Like mChannelID, this is held only in memory and never written to preferences.
	 */
	private String mGtClientId = null;
	public String getGtClientId() {
		return mGtClientId;
	}
	
	public void setGtClientId(String clientId) {
		mGtClientId = clientId;
	}

	public String getTokenId(){
		return PreferenceUtils.getString(MainAppLike.getContext(), KEY_TOKEN_ID, "");
	}
	
	public int getUserTouchPayState(){
		return PreferenceUtils.getInt(MainAppLike.getContext(), KEY_TOUCH_PAY, -1);
	}

	public int getUser_integral() {
		return PreferenceUtils.getInt(MainAppLike.getContext(), KEY_INTEGRAL, 0);
	}


	public String getUsername(){
		return PreferenceUtils.getString(MainAppLike.getContext(), KEY_USERNAME, "");
	}

	public void setUserTouchPayState(int usertouchpaystate) {
		PreferenceUtils.putInt(MainAppLike.getContext(), KEY_TOUCH_PAY, usertouchpaystate);
	}



	/**
	 * The cast drops the fraction toward zero before storing, so 12.9 becomes 12 and -3.7 becomes
	 * -3.
	 */
	public void setUser_integral(double user_integral) {
		PreferenceUtils.putInt(MainAppLike.getContext(), KEY_INTEGRAL, (int) user_integral);
	}


}
