/*
 * Carries the order number, card number, password, verify code and cvv2 for a DQSY payment, each a
 * public string that starts empty.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * The fields are public, so callers may set them directly or through the setters, which do no
 * checking; both routes write the same field.
 */
public class PayDQSYOrderEntity extends RequestEntity {

	// order_no
	public String order_no = "";

	// eb_card_no
	public String eb_card_no = "";

	// eb_pass_word
	public String eb_pass_word = "";

	// verify_code
	public String verify_code = "";

	// cvv2
	public String cvv2 = "";

	public String getCvv2() {
		return cvv2;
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

	public String getVerify_code() {
		return verify_code;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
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

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	
	
}
