/*
 * Carries a mobile number, a verify code, a new password and an encryptPassword string for a
 * password reset by phone.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 通过手机修改密码
 * 
 */
public class JbuModifyPswdByMobileEntity extends RequestEntity {

	/**
	 * Unlike the other three fields, encryptPassword has no initializer, so it is null until set,
	 * while mobile_no, verify_code and pass_word start as empty strings.
	 */
	public String encryptPassword;
	public String mobile_no = "";
	public String verify_code = "";
	public String pass_word = "";

	public String getEncryptPassword() {
		return encryptPassword;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getPass_word() {
		return pass_word;
	}

	public String getVerify_code() {
		return verify_code;
	}

	@Override
	public void makeTest() {
		

	}

	/**
	 * Stores whatever is given, including null, with no check against the other fields.
	 */
	public void setEncryptPassword(String encryptPassword) {
		this.encryptPassword = encryptPassword;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
