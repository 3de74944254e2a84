/*
 * Carries the address, delivery type and area for a cart-money request, each with a preset default
 * that the caller can override.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetCartMoneyEntity extends RequestEntity {
	/**
	 * The defaults are receive_addr_id "-1", delivery_type "EXPRESS" and area_id null.
	 */
	public String receive_addr_id = "-1";
	public String delivery_type = "EXPRESS";
	public String area_id = null;
	
	public String getArea_id() {
		return area_id;
	}

	public String getDelivery_type() {
		return delivery_type;
	}

	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setDelivery_type(String delivery_type) {
		this.delivery_type = delivery_type;
	}

	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

	
}
