/*
 * Request parameters carrying the string id of one blood sugar record whose detail is wanted;
 * makeTest is overridden empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取血糖详情参数
 */
public class JbGetBloodSugarDetailEntity extends RequestEntity {
	public String blood_sugar_id;



	public String getBlood_sugar_id() {
		return blood_sugar_id;
	}

	public void setBlood_sugar_id(String blood_sugar_id) {
		this.blood_sugar_id = blood_sugar_id;
	}

	@Override
	public void makeTest() {
		
	}
	
}
