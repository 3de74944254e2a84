/*
 * Parameters for fetching blood pressure by date, for a given user id or for none; makeTest is
 * overridden empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 根据日期获取血压信息
 */
public class JbGetBloodPressureByDateEntity extends RequestEntity {
	
	/**
	 * APP传日期过来，展示24小时血压记录
	 */
	private String get_date = "";
	
    /**
     * Null here means no user id was supplied; the date instead starts as an empty string, so it
     * is not null unless set to null.
     */
    private Integer get_user_id = null;

	public String getGet_date() {
		return get_date;
	}

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {
		
	}

    
}
