/*
 * Holds one product line as plain fields, each with a getter and setter and no logic;
 * JbpPrepayEntity carries a list of these as its pay details. Because it is Serializable, Java
 * serialization writes out all seven fields with it.
 */
package norvidor.protocal.pay.model;

import java.io.Serializable;

public class JbpProduct implements Serializable{
	private String product_name;
	/**
	 * Both prices are kept as text, so nothing here parses or rounds them; they come back exactly
	 * as set.
	 */
	private String deal_price;
	private String market_price;
	private String product_code;
	private String product_spec;
	private String product_type_name;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int sale_num;
	public String getDeal_price() {
		return deal_price;
	}
	public String getMarket_price() {
		return market_price;
	}
	public String getProduct_code() {
		return product_code;
	}
	public String getProduct_name() {
		return product_name;
	}
	public String getProduct_spec() {
		return product_spec;
	}
	public String getProduct_type_name() {
		return product_type_name;
	}
	public int getSale_num() {
		return sale_num;
	}
	public void setDeal_price(String deal_price) {
		this.deal_price = deal_price;
	}
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public void setProduct_spec(String product_spec) {
		this.product_spec = product_spec;
	}
	public void setProduct_type_name(String product_type_name) {
		this.product_type_name = product_type_name;
	}
	public void setSale_num(int sale_num) {
		this.sale_num = sale_num;
	}
	

}
