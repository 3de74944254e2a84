/*
 * Holds a private order number, null until set, for an express-info request; makeTest is left
 * empty here.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetExpressInfoEntity extends RequestEntity {

	private String order_no = null;

	public String getOrder_no() {

		return order_no;
	}

	public void makeTest() {

	}

	public void setOrder_no(String order_no) {

		this.order_no = order_no;
	}
}
