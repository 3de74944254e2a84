/*
 * Identifies a single blood pressure record to delete. The identifier is a String and stays null
 * until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

// 删除血压
public class JbDeleteBloodPressureEntity extends RequestEntity {
	
	public String blood_pressure_id; // 血压标识

	@Override
	public void makeTest() {

	}

	public String getBlood_pressure_id() {
		return blood_pressure_id;
	}

	public void setBlood_pressure_id(String blood_pressure_id) {
		this.blood_pressure_id = blood_pressure_id;
	}
	
}
