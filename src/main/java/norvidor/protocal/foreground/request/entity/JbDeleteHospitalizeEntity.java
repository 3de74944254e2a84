/*
 * Request parameters holding the string id of one hospitalize record to delete, read and written
 * through its getter and setter.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除住院记录参数
 */
public class JbDeleteHospitalizeEntity extends RequestEntity {
	public String hospitalize_id;

	public String getHospitalize_id() {
		return hospitalize_id;
	}

	public void setHospitalize_id(String hospitalize_id) {
		this.hospitalize_id = hospitalize_id;
	}

	
	
}
