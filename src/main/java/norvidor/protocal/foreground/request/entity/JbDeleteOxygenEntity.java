/*
 * Request parameters holding the string id of one oxygen record to delete, kept private behind a
 * getter and setter.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbDeleteOxygenEntity extends RequestEntity {
	
	private String oxygen_id;
	public String getOxygen_id() {
		return oxygen_id;
	}

	public void setOxygen_id(String oxygen_id) {
		this.oxygen_id = oxygen_id;
	}
}
