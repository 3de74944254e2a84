/*
 * Request carrying only a card number.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询已抵扣金额
 */
public class JbuQueryTotalIntegralEntity extends RequestEntity {

	/**
	 * card_no has no initializer and stays null until set.
	 */
	public String card_no;

	public String getCard_no() {
		return card_no;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

}
