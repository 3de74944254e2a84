/*
 * Holds the values of a card state change request: an operation string alongside card, password,
 * phone and verification fields. Only cardId is primitive and reads 0 when unset; the eight String
 * fields read null. No accessor validates or combines fields, so this class does not decide which
 * fields a given operation needs.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 修改储蓄卡状态
 * 
 */
public class EbModifyAdditionalCardStateEntity extends RequestEntity {

	// 要进行操作的储蓄卡ID
	public int cardId;
	// 操作命令
	public String operation;
	// 账户密码
	public String pass_word;
	// 要绑定的卡号
	public String cardNo;
	// CVV2
	public String cvv2;
	//该卡所绑定的手机号码取得的验证码
	public String verify_code;
	// 该卡所绑定的手机号码
	public String mobilePhone;
	// 旧卡密码
	public String old_card_pw;
	// 新卡密码
	public String new_card_pw;

	public int getCardId() {
		return cardId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCvv2() {
		return cvv2;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getNew_card_pw() {
		return new_card_pw;
	}

	public String getOld_card_pw() {
		return old_card_pw;
	}

	/**
	 * operation is a free String. The class accepts any value, including null, and returns it
	 * unchanged.
	 */
	public String getOperation() {
		return operation;
	}

	public String getPass_word() {
		return pass_word;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setNew_card_pw(String new_card_pw) {
		this.new_card_pw = new_card_pw;
	}

	public void setOld_card_pw(String old_card_pw) {
		this.old_card_pw = old_card_pw;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
