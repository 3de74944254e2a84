/*
 * Request parameters holding the string id of one sports record to delete; makeTest is overridden
 * with an empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除运动记录参数
 */
public class JbDeleteSportsEntity extends RequestEntity {
	public String sports_id;

	public String getSports_id() {
		return sports_id;
	}

	public void setSports_id(String sports_id) {
		this.sports_id = sports_id;
	}

	@Override
	public void makeTest() {
		
	}
	
	
}
