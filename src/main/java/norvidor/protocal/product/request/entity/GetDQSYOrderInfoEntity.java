/*
 * Holds the order number for a DQSY order-info request, defaulting to an empty string; the
 * accessors pass it through.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetDQSYOrderInfoEntity extends RequestEntity {
	public String order_no = "";

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	
}
