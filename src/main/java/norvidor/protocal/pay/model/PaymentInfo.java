/*
 * Holds what a card-list request returns: order and shop identity, the total, a touch-pay flag and
 * the list of PaymentCard entries, each behind a plain getter and setter. JbpGetCardListRequest
 * builds it from the response body through JsonBuilder.
 */
package norvidor.protocal.pay.model;

import java.io.Serializable;
import java.util.List;

public class PaymentInfo implements Serializable {
	
	private List<PaymentCard> card_list;

	/**
	 * Boxed, like total_amount, so it stays null when never set, where a primitive would read 0;
	 * unboxing a null value throws.
	 */
	private Integer is_open_TOUCH;

	private String order_name;

	private String order_no;

	private String retailshop_name;

	private String retailshop_no;

	private Double total_amount;

	public List<PaymentCard> getCard_list() {
		return card_list;
	}
	public Integer getIs_open_TOUCH() {
		return is_open_TOUCH;
	}
	public String getOrder_name() {
		return order_name;
	}
	public String getOrder_no() {
		return order_no;
	}
	public String getRetailshop_name() {
		return retailshop_name;
	}
	public String getRetailshop_no() {
		return retailshop_no;
	}
	public Double getTotal_amount() {
		return total_amount;
	}
	/**
	 * Stores the given list itself, not a copy, so later changes to that list show through the
	 * getter.
	 */
	public void setCard_list(List<PaymentCard> card_list) {
		this.card_list = card_list;
	}
	public void setIs_open_TOUCH(Integer is_open_TOUCH) {
		this.is_open_TOUCH = is_open_TOUCH;
	}
	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public void setRetailshop_name(String retailshop_name) {
		this.retailshop_name = retailshop_name;
	}
	public void setRetailshop_no(String retailshop_no) {
		this.retailshop_no = retailshop_no;
	}
	public void setTotal_amount(Double total_amount) {
		this.total_amount = total_amount;
	}
	
}
