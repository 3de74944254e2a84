/*
 * Picks one member's records for a single day, given as member_user_id and a record_date string.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSleepsDetailByDateEntity extends RequestEntity {
	/**
	 * Primitive int, so it reads 0 until set.
	 */
	public int member_user_id; 
	/**
	 * 需要获取的日期，yyyy-MM-dd
	 */
	public String record_date;
	

	public int getMember_user_id() {
		return member_user_id;
	}
	public String getRecord_date() {
		return record_date;
	}

	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	

}
