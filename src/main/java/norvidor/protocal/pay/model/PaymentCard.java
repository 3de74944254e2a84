/*
 * Describes one card in the list that PaymentInfo carries, with flags held as int, amounts as
 * double and text fields, each behind a plain getter and setter. The one derived value is
 * isCanPay, which reads only charge.
 */
package norvidor.protocal.pay.model;

import java.io.Serializable;

public class PaymentCard implements Serializable {
	
	private int can_pay;
	private String card_no;
	private double cash;
	private double charge;
	private int have_cvv;
	private String insuranceCompany;
	private int is_quickPay;
	private String rejection_reason;
	public int getCan_pay() {
		return can_pay;
	}
	public String getCard_no() {
		return card_no;
	}
	public double getCash() {
		return cash;
	}
	public double getCharge() {
		return charge;
	}
	public int getHave_cvv() {
		return have_cvv;
	}
	public String getInsuranceCompany() {
		return insuranceCompany;
	}
	public int getIs_quickPay() {
		return is_quickPay;
	}
	public String getRejection_reason() {
		return rejection_reason;
	}
	/**
	 * Decides from charge alone and ignores the can_pay field. A charge of 0.01 or more gives
	 * true, so 0.01 yields true while 0.009 or 0 yields false. Because charge is a double, a value
	 * meant as 0.01 but computed just below it, such as 0.00999, also gives false.
	 */
	public boolean isCanPay(){
		if(charge>=0.01){
			return true;
		}else{
			return false;
		}
	}
	public void setCan_pay(int can_pay) {
		this.can_pay = can_pay;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setCash(double cash) {
		this.cash = cash;
	}
	public void setCharge(double charge) {
		this.charge = charge;
	}
	public void setHave_cvv(int have_cvv) {
		this.have_cvv = have_cvv;
	}
	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}
	public void setIs_quickPay(int is_quickPay) {
		this.is_quickPay = is_quickPay;
	}
	public void setRejection_reason(String rejection_reason) {
		this.rejection_reason = rejection_reason;
	}
}
