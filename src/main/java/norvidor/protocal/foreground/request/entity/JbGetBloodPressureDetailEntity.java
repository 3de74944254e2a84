/*
 * Request parameters carrying the string primary key of one blood pressure record whose detail is
 * wanted; makeTest is an empty override.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取血压详情参数
 */
public class JbGetBloodPressureDetailEntity extends RequestEntity {
	/**
	 * 血压主键
	 */
	public String blood_pressure_id;

	public String getBlood_pressure_id() {
		return blood_pressure_id;
	}

	public void setBlood_pressure_id(String blood_pressure_id) {
		this.blood_pressure_id = blood_pressure_id;
	}

	@Override
	public void makeTest() {
		
	}
	
	
}
