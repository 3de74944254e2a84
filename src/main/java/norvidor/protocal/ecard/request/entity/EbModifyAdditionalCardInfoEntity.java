/*
 * Holds the values of a card modification request as public fields with paired accessors. cardId
 * is a primitive int and reads 0 until set; the other five fields are references and read null.
 * Values pass through the accessors unchanged.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 修改储蓄卡信息
 * 
 */
public class EbModifyAdditionalCardInfoEntity extends RequestEntity {

	// 要进行操作的储蓄卡ID
	public int cardId;
	// 登录密码
	public String pass_word;
	//该卡所绑定的手机号码取得的验证码
	public String verify_code;
	// 要充值的金额
	public Double modify_amount;
	// 新卡密码
	public String new_card_pw;

	public String mobilePhone;
	
	public int getCardId() {
		return cardId;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	/**
	 * modify_amount is a Double, so it can be null. It is returned exactly as stored, with no
	 * rounding.
	 */
	public Double getModify_amount() {
		return modify_amount;
	}

	public String getNew_card_pw() {
		return new_card_pw;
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

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setModify_amount(Double modify_amount) {
		this.modify_amount = modify_amount;
	}

	public void setNew_card_pw(String new_card_pw) {
		this.new_card_pw = new_card_pw;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

}
