/*
 * Records and looks up which health info items have been read, through the health info content
 * URI. insert adds a row for a user and info id unless exists already finds one.
 * queryReadHealthInfoList fetches the rows whose info id appears in a given list, optionally
 * limited to one info type. setHealthInfoReadStatus uses that result to flag matching list items
 * as read in place. The list queries filter by info id and type only, not by user.
 */
package com.norvidor.doctor.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import model.HealthyInfoAndRecommend;

public class HealthInfoManager {

	/**
	 * Holds one row of the read-status table as plain fields.
	 */
	public static class HealthInfoStatus{
		
		private String healthInfoId;
		private int healthInfoType;
		private int userId;
		
		public String getHealthInfoId() {
			return healthInfoId;
		}
		public int getHealthInfoType() {
			return healthInfoType;
		}
		public int getUserId() {
			return userId;
		}
		public void setHealthInfoId(String healthInfoId) {
			this.healthInfoId = healthInfoId;
		}
		public void setHealthInfoType(int healthInfoType) {
			this.healthInfoType = healthInfoType;
		}
		public void setUserId(int userId) {
			this.userId = userId;
		}		
	}
	
	public static boolean exists(Context context, int userId, String healthInfoId){
		// The user id is formatted with Locale.CHINA, and both values are written as quoted
		// literals with any single quote in the id doubled.
		String where = String.format(Locale.CHINA, "user_id='%d' and healthinfo_id='%s'", userId, String.valueOf(healthInfoId).replace("'", "''"));
		boolean exist = false;
		Cursor cursor = context.getContentResolver().query(HealthInfoDbAdapter.CONTENT_URI, null, where, null, null);
		if (cursor != null){
			if (cursor.moveToNext()){
				exist = true;
			}
			cursor.close();
		}
		return exist;
	}
	
	public static List<HealthInfoStatus> queryReadHealthInfoList(Context context, List<model.HealthyInfoAndRecommend> healthInfoInfoList){
		return queryReadHealthInfoList(context, healthInfoInfoList, null);
	}
	
	/**
	 * Only ever sets items to read, never back to unread. Each status marks the first list item
	 * with an equal, non-null info id, so later duplicates stay unchanged.
	 */
	public static List<model.HealthyInfoAndRecommend> setHealthInfoReadStatus(Context context, List<model.HealthyInfoAndRecommend> healthInfoInfoList){
		List<HealthInfoManager.HealthInfoStatus> statusList = HealthInfoManager.queryReadHealthInfoList(context, healthInfoInfoList);
		for (HealthInfoManager.HealthInfoStatus status : statusList){
			for (model.HealthyInfoAndRecommend retHealthInfo : healthInfoInfoList){
				if (retHealthInfo.getInfoId() != null && Objects.equals(status.getHealthInfoId(), retHealthInfo.getInfoId())){
					retHealthInfo.setReaded(true);
					break;
				}
			}
		}
		return healthInfoInfoList;
	}
	
	public static List<HealthInfoStatus> queryReadHealthInfoList(Context context, List<model.HealthyInfoAndRecommend> healthInfoInfoList, Integer healthInfoType){
		List<HealthInfoStatus> list = new ArrayList<HealthInfoStatus>();
		
		// Builds one ? per id, so three items give "?,?,?", and passes the ids as selection
		// arguments. A null id is sent as the text "null".
		int count = healthInfoInfoList.size();
		String[] healthInfoIds = new String[count];
		StringBuilder placeholders = new StringBuilder();
		for (int i=0;i<count;++i){
			healthInfoIds[i] = String.valueOf(healthInfoInfoList.get(i).getInfoId());
			if (i > 0){
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		
		// An empty input list yields "in()" with no arguments.
		String where;
		if (healthInfoType == null){
			where = "healthinfo_id in(" + placeholders + ")";
		}
		else{
			where = String.format(Locale.CHINA, "healthinfo_type='%d' and healthinfo_id in(%s)", healthInfoType, placeholders.toString());
		}
		
		Cursor cursor = context.getContentResolver().query(HealthInfoDbAdapter.CONTENT_URI, null, where, healthInfoIds, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				HealthInfoStatus status = new HealthInfoStatus();
				status.setHealthInfoId(cursor.getString(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_HEALTHINFO_ID)));
				status.setHealthInfoType(cursor.getInt(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_HEALTHINFO_TYPE)));
				status.setUserId(cursor.getInt(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_USER_ID)));
				list.add(status);
			}
			cursor.close();
		}
		return list;
	}
	
	public static void insert(Context context, int userId, String healthInfoId, int healthInfoType){
		// Skips the insert when this user already has a row for the id, so this method stores each
		// user and id pair once.
		boolean exists = exists(context, userId, healthInfoId);
		if (exists){
			return;
		}
		
		ContentValues contentValues = new ContentValues();
		contentValues.put(HealthInfoDbAdapter.KEY_USER_ID, userId);
		contentValues.put(HealthInfoDbAdapter.KEY_HEALTHINFO_ID, healthInfoId);
		contentValues.put(HealthInfoDbAdapter.KEY_HEALTHINFO_TYPE, healthInfoType);
		
		context.getContentResolver().insert(HealthInfoDbAdapter.CONTENT_URI, contentValues);
	}
	
}
