/*
 * Carries one medication-plan id for a recovery request, with an empty makeTest override.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbRecoveryRegularDeliveryEntity extends RequestEntity {
	/**
	 * Starts at -1 rather than 0, so a request sent before the setter runs carries -1.
	 */
	public int regular_delivery_id = -1; //服药计划id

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
