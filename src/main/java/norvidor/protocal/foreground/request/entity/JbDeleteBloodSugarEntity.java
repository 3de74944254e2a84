/*
 * Request parameters carrying the id of one blood sugar record to delete, held as a string with a
 * getter and setter; makeTest is overridden with an empty body.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 删除血糖参数
 */
public class JbDeleteBloodSugarEntity extends RequestEntity {
	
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
