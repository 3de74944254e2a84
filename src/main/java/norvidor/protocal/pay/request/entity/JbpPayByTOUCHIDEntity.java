/*
 * Holds the fields of a touch-ID payment request: card and device numbers, an encrypted string, a
 * nonce and timestamp, the prepay id, a sub-source code and the user id. Each sits behind a plain
 * getter and setter. Nothing is encrypted or checked here, and encrypted_string is stored exactly
 * as the caller passes it.
 */
package norvidor.protocal.pay.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbpPayByTOUCHIDEntity extends RequestEntity {
	private String card_no;
	private String device_no;
	private String encrypted_string;
	private String nonce_str;
	/**
	 * pay_sub_source and user_id are boxed Integers, so they stay null when not set.
	 */
	private Integer pay_sub_source;
	private String prepay_id;
	private String timestamp;
	private Integer user_id;
	public String getCard_no() {
		return card_no;
	}
	public String getDevice_no() {
		return device_no;
	}
	public String getEncrypted_string() {
		return encrypted_string;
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
	public String getTimestamp() {
		return timestamp;
	}
	public Integer getUser_id() {
		return user_id;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setDevice_no(String device_no) {
		this.device_no = device_no;
	}
	public void setEncrypted_string(String encrypted_string) {
		this.encrypted_string = encrypted_string;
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
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
	
	
}
