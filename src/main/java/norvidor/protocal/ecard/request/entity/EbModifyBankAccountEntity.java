/*
 * Holds six String values for a bank account change request, each a public field with a getter and
 * setter. Every field starts as "", so the getters return a non-null String unless null is stored.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbModifyBankAccountEntity extends RequestEntity {
    // 买呗卡号
    public String mcNO = "";
    // 开户行
    public String openingBank = "";
    // 开户行银行卡号
    public String accountNum = "";
    //用户登录密码
	public String pass_word = "";
	// 用户手机号
	public String mobile_no = "";
	// 验证码
	public String verify_code = "";
    
    
	/**
	 * Each getter returns its field as stored; none trims or checks the content.
	 */
	public String getAccountNum() {
		return accountNum;
	}
	public String getMcNO() {
		return mcNO;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	
	public String getOpeningBank() {
		return openingBank;
	}
	public String getPass_word() {
		return pass_word;
	}
	public String getVerify_code() {
		return verify_code;
	}
	
	public void makeTest() {
    }

	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}

	/**
	 * Stores the password String as given, with no transformation in this class.
	 */
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
