/*
 * Asks for one user's weight entries on one date.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetWeightByDateEntity extends RequestEntity{
	private String get_date = "";
	/**
	 * Boxed and null by default, so an unset user id is not the same as 0, while get_date starts
	 * empty.
	 */
	private Integer get_user_id = null;
	
	public String getGet_date() {
		return get_date;
	}
	public Integer getGet_user_id() {
		return get_user_id;
	}	
	
	@Override
	public void makeTest() {
	}
	
	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}
	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}
}
