/*
 * Request payload for resetting a card password. It pairs the card number and a reset code with
 * the new password.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	重设银行卡密码
 */
public class EbResetCardPswdEntity extends RequestEntity {
	public String mc_no;
	/**
	 * Only pass_word is private, so outside code sets and reads it through setPass_word and
	 * getPass_word. The other two fields can also be assigned directly.
	 */
	private String pass_word;
	public String reset_code;
	
	public String getMc_no() {
		return mc_no;
	}
	public String getPass_word() {
		return pass_word;
	}
	public String getReset_code() {
		return reset_code;
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
	public void setReset_code(String reset_code) {
		this.reset_code = reset_code;
	}
	
}
