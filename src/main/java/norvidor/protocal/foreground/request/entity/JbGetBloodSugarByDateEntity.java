/*
 * Parameters for fetching one day's blood sugar: a date string, a time point and an optional user
 * id.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetBloodSugarByDateEntity extends RequestEntity {
	
	/**
	 * APP传日期过来，展示一天的血糖记录
	 */
	private String get_date = "";
	
	/**
	 * Primitive int, so unlike the boxed user id it cannot be null and reads as 0 when unset;
	 * get_date starts as an empty string instead.
	 */
	private int time_point;

	private Integer get_user_id = null;

	public String getGet_date() {
		return get_date;
	}

	public int getTime_point() {
		return time_point;
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	public void setTime_point(int time_point) {
		this.time_point = time_point;
	}
	
	
	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {
		
	}

    
}
