/*
 * Request payload for changing the mobile number bound to a card. It carries the card number, the
 * new mobile number, a password and a verification code through getter and setter pairs.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	修改绑定的手机号码
 */
public class EbNewChangeCardMobileNoEntity  extends RequestEntity {
	/**
	 * None of these fields has an initializer, so every getter returns null until its setter is
	 * called. This differs from the empty-string defaults in the password-change payload.
	 */
	public String mc_no;//卡号
	public String mobile_no ;//手机号码
	public String pass_word; //密码
	public String verify_code;//验证码
	public String getMc_no() {
		return mc_no;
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
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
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
