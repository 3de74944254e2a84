/*
 * Holds the fields of a password payment request: card number, card password, cvv, SMS code,
 * prepay id, a nonce and timestamp, a sub-source code and the user id. Each sits behind a plain
 * getter and setter with no checks, and values are stored exactly as given.
 */
package norvidor.protocal.pay.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbpPayByPwdEntity extends RequestEntity{
	
	private String card_no;
	private String card_pw;
	private String cvv;
	private String nonce_str;
	/**
	 * pay_sub_source and user_id are boxed Integers, so either may stay null, unlike the int
	 * user_id in the touch-pay entities.
	 */
	private Integer pay_sub_source;
	private String prepay_id;
	private String sms_verify_code;
	private String timestamp;
	private Integer user_id;
	public String getCard_no() {
		return card_no;
	}
	public String getCard_pw() {
		return card_pw;
	}
	public String getCvv() {
		return cvv;
	}
	public String getNonce_str() {
		return nonce_str;
	}
	public Integer getPay_sub_source() {
		return pay_sub_source;
	}
	public String getPrepay_id() {
		return prepay_id;
	}
	public String getSms_verify_code() {
		return sms_verify_code;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public Integer getUser_id() {
		return user_id;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setCard_pw(String card_pw) {
		this.card_pw = card_pw;
	}
	public void setCvv(String cvv) {
		this.cvv = cvv;
	}
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
	public void setPay_sub_source(Integer pay_sub_source) {
		this.pay_sub_source = pay_sub_source;
	}
	public void setPrepay_id(String prepay_id) {
		this.prepay_id = prepay_id;
	}
	public void setSms_verify_code(String sms_verify_code) {
		this.sms_verify_code = sms_verify_code;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
	
}
