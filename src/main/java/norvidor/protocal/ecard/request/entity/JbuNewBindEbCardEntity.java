/*
 * Request payload for binding an electronic card with password and mobile-number verification. It
 * carries the card number, three password fields, a bind flag and current and new mobile numbers.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuNewBindEbCardEntity  extends RequestEntity{
	/*
	参数一: mc_no String ;必须 ;电子卡号;
	参数二: pass_word String ;必须 ;卡密码/邮件密码/绑定密码 -- 其中一个密码;
	参数三: bind_flag int ;必须 ;电子卡关联标识码;
	参数四: mobile_no string ;非必须 ;关联验证的验证码 / 中间进行更改手机号码关联的手机号码;
	参数五: verify_code string ;必须 ;验证码;
	参数六: new_mobile_no string ;非必须 ;要更改的手机号码; */
	public String  mc_no ;
	/**
	 * The parameter list above names only pass_word. eb_pass_word and encryptPassword are separate
	 * fields with their own accessors, and setting one does not fill the others.
	 */
	public String eb_pass_word ;
	public String pass_word ;
	public String encryptPassword ;
	/**
	 * mobile_no and new_mobile_no are independent fields. The optional ones stay null when their
	 * setters are not called.
	 */
	public String mobile_no ;
	public String verify_code ;
	/**
	 * bind_flag is a primitive int and is 0 if setBind_flag is never called. The setter accepts
	 * any int.
	 */
	public int bind_flag ;
	public String new_mobile_no ;
	public String getMc_no() {
		return mc_no;
	}
	public String getEb_pass_word() {
		return eb_pass_word;
	}
	public String getPass_word() {
		return pass_word;
	}
	public String getEncryptPassword() {
		return encryptPassword;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public int getBind_flag() {
		return bind_flag;
	}
	public String getNew_mobile_no() {
		return new_mobile_no;
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
	public void setEncryptPassword(String encryptPassword) {
		this.encryptPassword = encryptPassword;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	public void setBind_flag(int bind_flag) {
		this.bind_flag = bind_flag;
	}
	public void setNew_mobile_no(String new_mobile_no) {
		this.new_mobile_no = new_mobile_no;
	}
	 
	 

}
