/*
 * Parameters for an anonymous number request, pairing a doctor id with the user's mobile number
 * string.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *	入参参数
 */
public class JbGetAnonymousNumberEntity extends RequestEntity {
	
	/**
	 * An unset doctor id reads as 0, while an unset mobile number stays null.
	 */
	private int doctor_id;
	
	private String user_mobile_no;
	
	public int getDoctor_id() {
		return doctor_id;
	}

	public String getUser_mobile_no() {
		return user_mobile_no;
	}

	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}

	public void setUser_mobile_no(String user_mobile_no) {
		this.user_mobile_no = user_mobile_no;
	}

	
	
	
}
