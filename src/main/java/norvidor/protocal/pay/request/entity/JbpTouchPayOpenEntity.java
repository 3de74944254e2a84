/*
 * Holds the fields of a request to open touch pay: card and device numbers, an encrypted string, a
 * password, a nonce and timestamp, and the user id, each behind a plain getter and setter. Values
 * are stored as given, with no checks or transformation.
 */
package norvidor.protocal.pay.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbpTouchPayOpenEntity extends RequestEntity {
	
	private String card_no;
	private String device_no;
	private String encrypted_string;
	private String nonce_str;
	private String password;
	private String timestamp;
	/**
	 * A primitive int, so an unset user id reads 0 rather than null, unlike the Integer user_id of
	 * the payment entities.
	 */
	private int user_id;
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
	public String getPassword() {
		return password;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public int getUser_id() {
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
	public void setPassword(String password) {
		this.password = password;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	

}
