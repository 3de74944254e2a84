/*
 * Request parameters holding the string id of one herb whose detail is wanted, with an empty
 * makeTest override.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取草药详情参数
 */
public class JbGetHerbDetailEntity extends RequestEntity {
	public String herb_id;

	public String getHerb_id() {
		return herb_id;
	}

	public void setHerb_id(String herb_id) {
		this.herb_id = herb_id;
	}

	@Override
	public void makeTest() {
		
	}


}
