/*
 * Names one family-circle post by its Integer id, which is public and may be left null.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 亲情圈动态详情
 */
public class JbfcGetMsgDetailEntity extends RequestEntity {

	/** 动态Id */
	public Integer family_msg_id;

	public Integer getFamily_msg_id() {
		return family_msg_id;
	}

	public void setFamily_msg_id(Integer family_msg_id) {
		this.family_msg_id = family_msg_id;
	}

}
