/*
 * Request payload for binding an electronic card. It holds the card number and a password, both
 * starting as empty strings.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * @note 绑定电子银行卡
 */
public class EbVerifyCardEntity extends RequestEntity {
	public String mc_no = "";
	public String pass_word = "";
	
	public String getMc_no() {
		return mc_no;
	}
	public String getPass_word() {
		return pass_word;
	}
	/**
	 * The body is empty, so calling it changes nothing on the entity.
	 */
	public void makeTest() {
		
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
}
