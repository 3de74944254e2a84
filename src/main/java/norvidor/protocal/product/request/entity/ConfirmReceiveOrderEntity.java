/*
 * Holds the order number for a confirm-receive request; it is an empty string until setOrder_no is
 * called.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class ConfirmReceiveOrderEntity extends RequestEntity {
	public String order_no = "";

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	
}
