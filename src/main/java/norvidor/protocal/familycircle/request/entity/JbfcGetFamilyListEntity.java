/*
 * Carries only the user id whose family accounts are listed, as a nullable Integer.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 亲情账户列表
 */
public class JbfcGetFamilyListEntity extends RequestEntity {

	/** 用户Id */
	public Integer user_id;

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

}
