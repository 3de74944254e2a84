/*
 * Holds the fields of a prepay request: order and shop identity, total and discount amounts, a
 * list of JbpProduct lines, a nonce and timestamp, and the un and pw strings. Each field has a
 * plain getter and setter. Nothing is computed or checked, so nothing here ties total_amount,
 * disc_amount and the product prices together.
 */
package norvidor.protocal.pay.request.entity;

import java.util.List;

import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.pay.model.JbpProduct;

public class JbpPrepayEntity extends RequestEntity {

	/**
	 * Amounts are Strings, like the prices in JbpProduct, so this class does no number parsing or
	 * rounding.
	 */
	private String disc_amount;
	private String nonce_str;
	private String order_name;
	private String order_no;
	private List<JbpProduct> pay_details;
	private String pw;
	private String retailshop_name;
	private String retailshop_no;
	private String timestamp;
	private String total_amount;
	private String un;
	
	public String getDisc_amount() {
		return disc_amount;
	}
	public String getNonce_str() {
		return nonce_str;
	}
	public String getOrder_name() {
		return order_name;
	}
	public String getOrder_no() {
		return order_no;
	}
	public List<JbpProduct> getPay_details() {
		return pay_details;
	}
	public String getPw() {
		return pw;
	}
	public String getRetailshop_name() {
		return retailshop_name;
	}
	public String getRetailshop_no() {
		return retailshop_no;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getTotal_amount() {
		return total_amount;
	}
	public String getUn() {
		return un;
	}
	public void setDisc_amount(String disc_amount) {
		this.disc_amount = disc_amount;
	}
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	/**
	 * Keeps the caller's list itself, not a copy, so changes made to it after this call show
	 * through getPay_details.
	 */
	public void setPay_details(List<JbpProduct> pay_details) {
		this.pay_details = pay_details;
	}
	public void setPw(String pw) {
		this.pw = pw;
	}
	public void setRetailshop_name(String retailshop_name) {
		this.retailshop_name = retailshop_name;
	}
	public void setRetailshop_no(String retailshop_no) {
		this.retailshop_no = retailshop_no;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}
	public void setUn(String un) {
		this.un = un;
	}
	
}
