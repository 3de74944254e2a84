/*
 * Request entity carrying only the user id whose cloud group counts are requested; the id may stay
 * null.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 健康云各分组数量
 */
public class JbGetCloudGroupCountEntity extends RequestEntity {

	/** 用户Id */
	public Integer user_id;

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

}
