/*
 * Holds the patient ID number, patient name, policy number and declared invoice total used to
 * check a photo claim. All fields are private and reached through plain accessors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbCheckPhotoClaimEntity extends RequestEntity {

	private String accidentIdentityNo;				//患者证件号码
	private String accidentName; 					//出险人
	private String cardId; 							//保单号
	/**
	 * Primitive double, so it reads 0.0 when unset and can never be null.
	 */
	private double declaredAmount; 					//申请发票总金额

	public String getAccidentIdentityNo() {
		return accidentIdentityNo;
	}

	public void setAccidentIdentityNo(String accidentIdentityNo) {
		this.accidentIdentityNo = accidentIdentityNo;
	}

	public String getAccidentName() {
		return accidentName;
	}

	public void setAccidentName(String accidentName) {
		this.accidentName = accidentName;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public double getDeclaredAmount() {
		return declaredAmount;
	}

	public void setDeclaredAmount(double declaredAmount) {
		this.declaredAmount = declaredAmount;
	}
}
