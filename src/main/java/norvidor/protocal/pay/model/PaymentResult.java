/*
 * Carries a payment outcome as an amount, an id and a time string, and both pay requests build it
 * from their response body. pay_amount is a boxed Double, so it can be null.
 */
package norvidor.protocal.pay.model;

import java.io.Serializable;

public class PaymentResult implements Serializable {
	private Double pay_amount;
	private String pay_id;
	private String pay_time;
	public Double getPay_amount() {
		return pay_amount;
	}
	public String getPay_id() {
		return pay_id;
	}
	public String getPay_time() {
		return pay_time;
	}
	public void setPay_amount(Double pay_amount) {
		this.pay_amount = pay_amount;
	}
	public void setPay_id(String pay_id) {
		this.pay_id = pay_id;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	
	
}
