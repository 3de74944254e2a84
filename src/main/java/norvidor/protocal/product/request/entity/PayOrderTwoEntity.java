/*
 * Carries the second-step payment parameters: order number, eb money, card credentials, payment
 * types, return url, verify code, bind state and cvv2. Every field is a public string that starts
 * empty, and each setter stores its argument as given.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class PayOrderTwoEntity extends RequestEntity {

	// order_no
	public String order_no = "";

	// eb_money
	public String eb_money = "";

	// eb_card_no
	public String eb_card_no = "";

	// eb_pass_word
	public String eb_pass_word = "";

	// pay_type
	public String pay_type = "";
	
	/**
	 * Kept separate from pay_type; nothing in this class copies or checks one against the other.
	 */
	public String real_pay_type = "";

	// return_url
	public String return_url = "";

	// verify_code
	public String verify_code = "";

	/**
	 * bind_state and cvv2 are plain strings; no set of allowed values is enforced here.
	 */
	public String bind_state = "";

	public String cvv2 = "";

	public String getBind_state() {
		return bind_state;
	}

	public String getCvv2() {
		return cvv2;
	}

	public String getEb_card_no() {
		return eb_card_no;
	}

	/**
	 * eb_money is a string, so any amount format is passed through untouched.
	 */
	public String getEb_money() {
		return eb_money;
	}

	public String getEb_pass_word() {
		return eb_pass_word;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getReal_pay_type() {
		return real_pay_type;
	}

	public String getReturn_url() {
		return return_url;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setBind_state(String bind_state) {
		this.bind_state = bind_state;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public void setEb_card_no(String eb_card_no) {
		this.eb_card_no = eb_card_no;
	}

	public void setEb_money(String eb_money) {
		this.eb_money = eb_money;
	}

	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setReal_pay_type(String real_pay_type) {
		this.real_pay_type = real_pay_type;
	}

	/**
	 * The return url is stored as given; no format check happens here.
	 */
	public void setReturn_url(String return_url) {
		this.return_url = return_url;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	

	
}
