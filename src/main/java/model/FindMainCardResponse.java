/*
 * Holds a card lookup result: account holder, card number, name, id type, opening bank, a mobile
 * number and two PIN strings, with plain accessors and no checks or trimming.
 */
package model;

import java.io.Serializable;

public class FindMainCardResponse implements Serializable {

	private String accountName;//户主
	
	private String accountNum;//卡号
	
	private String name;

	/**
	 * Primitive int, so an unset id type reads as 0 rather than null.
	 */
	private int idType;

	private String PIN;//民生卡pin
	
	private String openingBank;//开户行

	private String mcMobile;//民生设置的手机号
	
	/**
	 * Separate from PIN above: setPin and setPIN write different fields, so reading one after
	 * setting only the other returns null.
	 */
	private String pin;

	public String getAccountName() {
		return accountName;
	}

	public String getAccountNum() {
		return accountNum;
	}

	public int getIdType() {
		return idType;
	}

	public String getMcMobile() {
		return mcMobile;
	}

	public String getName() {
		return name;
	}

	public String getOpeningBank() {
		return openingBank;
	}

	public String getPIN() {
		return PIN;
	}

	public String getPin() {
		return pin;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public void setMcMobile(String mcMobile) {
		this.mcMobile = mcMobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}

	public void setPIN(String pIN) {
		PIN = pIN;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}
	

}
