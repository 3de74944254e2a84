/*
 * Carries the order number, card number and password, plus auth and send types, for a verify-code
 * request.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * auth_type is the only int field and defaults to 5; send_type is the string "1", and the other
 * fields start empty.
 */
public class SendEbPayVerifyCodeEntity extends RequestEntity {

	// order_no
	public String order_no = "";

	// eb_card_no

	public String eb_card_no = "";

	// eb_pass_word
	public String eb_pass_word = "";

	// auth_type

	public int auth_type = 5;

	// send_type
	public String send_type = "1";

	public int getAuth_type() {
		return auth_type;
	}

	public String getEb_card_no() {
		return eb_card_no;
	}

	public String getEb_pass_word() {
		return eb_pass_word;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getSend_type() {
		return send_type;
	}

	/**
	 * Takes an int, unlike the other setters, so callers pass a number, not a string.
	 */
	public void setAuth_type(int auth_type) {
		this.auth_type = auth_type;
	}

	public void setEb_card_no(String eb_card_no) {
		this.eb_card_no = eb_card_no;
	}

	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}

	}
