/*
 * Request for additional card lists, filtered by mc_no and card type.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetAdditionalCardListEntity extends RequestEntity {

	public String mc_no;
	/**
	 * Null until set. The setter keeps the caller's array itself, so later edits to it show up
	 * here.
	 */
	public int card_types[];
	/**
	 * Defaults to 1 when the caller never sets a type.
	 */
	public int card_type = 1;//1：体检卡 2：理疗卡 3：义眼卡

	public int getCard_type() {
		return card_type;
	}

	public int[] getCard_types() {
		return card_types;
	}

	public String getMc_no() {
		return mc_no;
	}

	public void setCard_type(int card_type) {
		this.card_type = card_type;
	}

	public void setCard_types(int[] card_types) {
		this.card_types = card_types;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
}
