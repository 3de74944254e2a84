/*
 * Request payload for changing an electronic card's password. It holds the card number, a
 * verification code and the old and new passwords, and each field has a plain getter and setter
 * pair.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	修改电子银行卡密码
 */
public class EbModifyCardPswdEntity extends RequestEntity {
	/**
	 * All four fields start as empty strings, so a getter returns an empty string rather than null
	 * until its setter runs. A setter stores whatever it is given, null included.
	 */
	public String mc_no = "";
	public String verify_code = "";
	public String old_pass_word = "";
	public String new_pass_word = "";
	public String getMc_no() {
		return mc_no;
	}
	public String getNew_pass_word() {
		return new_pass_word;
	}
	public String getOld_pass_word() {
		return old_pass_word;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}
	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
}
