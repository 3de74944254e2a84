/*
 * Holds the fields of a touch-ID verification request: device number, encrypted string, nonce,
 * timestamp, order number, total amount as text, and user id, each behind a plain getter and
 * setter. Unlike the other entities here, it extends no base class, so it is not a RequestEntity.
 */
package norvidor.protocal.pay.request.entity;

public class JbpVerifyTOUCHIDEntity {
	private String device_no;
	private String encrypted_string;
	private String nonce_str;
	private String order_no;
	private String timestamp;
	private String total_amount;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int user_id;
	public String getDevice_no() {
		return device_no;
	}
	public String getEncrypted_string() {
		return encrypted_string;
	}
	public String getNonce_str() {
		return nonce_str;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getTotal_amount() {
		return total_amount;
	}
	public int getUser_id() {
		return user_id;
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
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
}
