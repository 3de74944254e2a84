/*
 * Holds an identity card record: a card number, a holder name, start and end dates, two identity
 * images, a signature image and a nested RegForm. Each getter returns its field and each setter
 * overwrites it, with no checks and no derived values.
 */
package norvidor.protocal.base.restful.entity;

import entity.RegForm;

public class CardCompleteBean {
	private String card_no;
	/**
	 * The end date is kept as text, and nothing here parses it or checks that it falls after
	 * identity_start_date.
	 */
	private String identity_end_date;
	/**
	 * The two identity image fields and signature_img are plain strings, and this class never
	 * reads or validates their content.
	 */
	private String identity_img1;
	private String identity_img2;
	private String identity_name;
	/**
	 * Only this field is an object rather than text. The setter stores the given reference
	 * directly, so changes made later to that RegForm show through getIdentity_reg.
	 */
	private RegForm identity_reg;
	private String identity_start_date;
	private String signature_img;
	public String getCard_no() {
		return card_no;
	}
	public String getIdentity_end_date() {
		return identity_end_date;
	}
	public String getIdentity_img1() {
		return identity_img1;
	}
	public String getIdentity_img2() {
		return identity_img2;
	}
	public String getIdentity_name() {
		return identity_name;
	}
	public RegForm getIdentity_reg() {
		return identity_reg;
	}
	public String getIdentity_start_date() {
		return identity_start_date;
	}
	public String getSignature_img() {
		return signature_img;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public void setIdentity_end_date(String identity_end_date) {
		this.identity_end_date = identity_end_date;
	}
	public void setIdentity_img1(String identity_img1) {
		this.identity_img1 = identity_img1;
	}
	public void setIdentity_img2(String identity_img2) {
		this.identity_img2 = identity_img2;
	}
	public void setIdentity_name(String identity_name) {
		this.identity_name = identity_name;
	}
	public void setIdentity_reg(RegForm identity_reg) {
		this.identity_reg = identity_reg;
	}
	public void setIdentity_start_date(String identity_start_date) {
		this.identity_start_date = identity_start_date;
	}
	public void setSignature_img(String signature_img) {
		this.signature_img = signature_img;
	}
	
}
