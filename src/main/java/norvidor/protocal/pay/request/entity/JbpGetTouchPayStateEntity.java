/*
 * Holds the device number and user id sent when asking for the touch-pay state. user_id is a
 * primitive int and reads 0 until set.
 */
package norvidor.protocal.pay.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbpGetTouchPayStateEntity extends RequestEntity {
	private String device_no;
	private int user_id;
	public String getDevice_no() {
		return device_no;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setDevice_no(String device_no) {
		this.device_no = device_no;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
}
