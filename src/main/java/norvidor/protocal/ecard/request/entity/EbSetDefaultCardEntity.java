/*
 * Request payload that names, by card_no, which card to make the default.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbSetDefaultCardEntity extends RequestEntity {
	public String card_no;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	
}
