/*
 * Request parameters naming the regular delivery plan to delete by integer id, with an empty
 * makeTest override.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除产检计划参数
 */
public class JbDeleteRegularDeliveryEntity extends RequestEntity {
	
	/**
	 * Starts at -1, so a request whose id was never set carries -1 rather than 0.
	 */
	public int regular_delivery_id = -1;

	public int getRegular_delivery_id() {
		return regular_delivery_id;
	}

	public void setRegular_delivery_id(int regular_delivery_id) {
		this.regular_delivery_id = regular_delivery_id;
	}

	@Override
	public void makeTest() {
		
	}

}
