/*
 * Names the scheduled delivery to cancel by its identifier.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbCancelRegularDeliveryEntity extends RequestEntity {

	/**
	 * Starts at -1 rather than 0, which marks that no identifier has been set yet.
	 */
	public int regular_delivery_id = -1; // 定期配送ID

	@Override
	public void makeTest() {

	}

	public int getRegular_delivery_id() {
		return regular_delivery_id;
	}

	public void setRegular_delivery_id(int regular_delivery_id) {
		this.regular_delivery_id = regular_delivery_id;
	}

}
