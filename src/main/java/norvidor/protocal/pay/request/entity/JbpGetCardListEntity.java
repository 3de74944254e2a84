/*
 * Holds the request fields for fetching a card list: a device number, a prepay id and a user id,
 * as plain getters and setters on a RequestEntity.
 */
package norvidor.protocal.pay.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbpGetCardListEntity extends RequestEntity {
	private String device_no;
	private String prepay_id;
	/**
	 * Boxed Integer, so it stays null until set.
	 */
	private Integer user_id;
	public String getDevice_no() {
		return device_no;
	}
	public String getPrepay_id() {
		return prepay_id;
	}
	public Integer getUser_id() {
		return user_id;
	}
	public void setDevice_no(String device_no) {
		this.device_no = device_no;
	}
	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
	
}
