/*
 * Carries an area id and a receive address id for an account-detail request; both start null, and
 * the accessors store and return them unchanged.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetAccountDetailEntity extends RequestEntity {
	public String area_id;
	public String receive_addr_id = null;

	public String getArea_id() {
		return area_id;
	}

	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

	
}
