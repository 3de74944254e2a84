/*
 * Request parameters holding the string id of one checkup record to delete; the makeTest override
 * has an empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除体检记录参数
 */
public class JbDeleteCheckupEntity extends RequestEntity {
	public String checkup_id;
	public String getCheckup_id() {
		return checkup_id;
	}

	public void setCheckup_id(String checkup_id) {
		this.checkup_id = checkup_id;
	}

	@Override
	public void makeTest() {
		
	}

	
	
}
