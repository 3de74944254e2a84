/*
 * Carries, as a string, the id of the receive address to delete; it is null until set directly or
 * through setReceive_addr_id.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除收货地址
 */

public class JbuDelReceiveAddrEntity extends RequestEntity {

	public String receive_addr_id;

	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	public void makeTest() {
	}

	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

}
