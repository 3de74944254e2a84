/*
 * Carries two private Strings, cardNo and crId, for a request. They start null and are reachable
 * only through the getters and setters.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetSecurityDutyEntity extends RequestEntity {

	private String cardNo;

	private String crId;

	public String getCardNo() {
		return cardNo;
	}

	public String getCrId() {
		return crId;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCrId(String crId) {
		this.crId = crId;
	}

}
