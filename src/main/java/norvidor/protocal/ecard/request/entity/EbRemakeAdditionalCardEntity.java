/*
 * Request payload for reissuing an additional card. It carries the card business id, a recipient
 * address id, a verification code and a password through getter and setter pairs.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	补卡
 */
public class EbRemakeAdditionalCardEntity extends RequestEntity {
	/**
	 * cardId is a primitive int and is 0 when never set. The three String fields have no
	 * initializer and are null until set.
	 */
	public int cardId;// 附属卡业务id
	public String receive_addr_id;// 收件人地址id
	public String verify_code;// 服务验证码
	public String pass_word;// 密码
	
	public int getCardId() {
		return cardId;
	}
	public String getPass_word() {
		return pass_word;
	}
	public String getReceive_addr_id() {
		return receive_addr_id;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
