/*
 * Request parameter naming the user whose current pregnancy info is wanted, as an int id that
 * reads 0 when unset.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取当前怀孕信息
 */
public class JbGetCurrPregnancyInfoEntity extends RequestEntity{
	
	/**
	 * 用户ID
	 */
	private int jbu_user_id;

	public int getJbu_user_id() {
		return jbu_user_id;
	}

	public void setJbu_user_id(int jbu_user_id) {
		this.jbu_user_id = jbu_user_id;
	}
	

	
}
