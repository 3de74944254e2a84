/*
 * Mutable bean of card-related values, reached only through getter and setter pairs that store and
 * return values with no validation or conversion.
 */
package com.norvidor.doctor.data.extra;

public class CardCookieInfo {
	private String hideapp;
	private String agtName;
	private String unitName;
	/**
	 * Kept as a short, so values must fit in -32768..32767. It reads 0 until set, while every
	 * other field reads null until set.
	 */
	private short mcIssuer;
	private String mcNO;
	private String insuranceCompany;

	public String getAgtName() {
		return agtName;
	}

	public String getHideapp() {
		return hideapp;
	}

	public String getInsuranceCompany() {
		return insuranceCompany;
	}

	public short getMcIssuer() {
		return mcIssuer;
	}

	public String getMcNO() {
		return mcNO;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setAgtName(String agtName) {
		this.agtName = agtName;
	}

	public void setHideapp(String hideapp) {
		this.hideapp = hideapp;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setMcIssuer(short mcIssuer) {
		this.mcIssuer = mcIssuer;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

}
