/*
 * Request parameters holding the string id of one hospitalize record whose detail is wanted;
 * makeTest is overridden with an empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取住院详情
 */
public class JbGetHospitalizeDetailEntity extends RequestEntity {
	
	public String hospitalize_id;

	public String getHospitalize_id() {
		return hospitalize_id;
	}

	public void setHospitalize_id(String hospitalize_id) {
		this.hospitalize_id = hospitalize_id;
	}

	@Override
	public void makeTest() {
		
	}

}
