/*
 * Holds the old mobile number with its verify code and the new mobile number with its verify code
 * for a number-change request. All four start as empty strings and each has a matching getter and
 * setter.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 更换手机号码
 */

public class JbuChangeUserMobileNoEntity extends RequestEntity {
	public String old_mobile_no = "";
	public String old_verify_code = "";

	/**
	 * Returns the new number held in mobile_no, not old_mobile_no.
	 */
	public String getMobile_no() {
		return mobile_no;
	}

	public String getOld_mobile_no() {
		return old_mobile_no;
	}

	public String getOld_verify_code() {
		return old_verify_code;
	}

	public String getVerify_code() {
		return verify_code;
	}

	/**
	 * Declared after the getters, but Java runs field initialisers before the constructor body, so
	 * these already hold "" when any getter is called.
	 */
	public String mobile_no = "";
	public String verify_code = "";

	public void makeTest() {
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setOld_mobile_no(String old_mobile_no) {
		this.old_mobile_no = old_mobile_no;
	}

	public void setOld_verify_code(String old_verify_code) {
		this.old_verify_code = old_verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
