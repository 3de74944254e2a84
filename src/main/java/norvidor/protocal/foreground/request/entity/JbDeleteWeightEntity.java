/*
 * Request parameters holding the string id of one weight record to delete; its makeTest override
 * does nothing.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除体重参数
 */
public class JbDeleteWeightEntity extends RequestEntity {
	public String weight_id;

	public String getWeight_id() {
		return weight_id;
	}

	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
	}

	@Override
	public void makeTest() {
		
	}
	
	
}
