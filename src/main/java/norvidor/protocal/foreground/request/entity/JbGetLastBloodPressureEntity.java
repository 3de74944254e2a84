/*
 * Holds the user id for a request for the latest blood pressure reading; it adds one Integer field
 * to RequestEntity, null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获得最新的血压信息
 * 
 * 
 */
public class JbGetLastBloodPressureEntity extends RequestEntity {
	private Integer get_user_id = null;

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

}
