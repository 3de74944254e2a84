/*
 * Holds the order number for a pay-order-detail request; it is empty until set and passed through
 * unchanged by the accessors.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetPayOrderDetailEntity extends RequestEntity {

	
	// order_no
	public String order_no = "";

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	
}
