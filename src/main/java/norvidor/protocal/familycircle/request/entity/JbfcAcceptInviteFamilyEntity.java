/*
 * Carries the answer to one family invitation as three boxed Integers: the invite id, the accept
 * flag and a viewing permission, none of them range-checked.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 接受/拒绝家人邀请
 */
public class JbfcAcceptInviteFamilyEntity extends RequestEntity {

	/** 邀请Id */
	public Integer family_invite_id;
	/** 1：接受，0：拒绝 */
	public Integer is_accept;
	/** 允许对方查看我的健康档案 */
	public Integer see_my_health_record;

	public Integer getFamily_invite_id() {
		return family_invite_id;
	}

	public void setFamily_invite_id(Integer family_invite_id) {
		this.family_invite_id = family_invite_id;
	}

	public Integer getIs_accept() {
		return is_accept;
	}

	/**
	 * Nothing limits is_accept to 1 or 0; another value such as 2 is stored as given.
	 */
	public void setIs_accept(Integer is_accept) {
		this.is_accept = is_accept;
	}

	public Integer getSee_my_health_record() {
		return see_my_health_record;
	}

	public void setSee_my_health_record(Integer see_my_health_record) {
		this.see_my_health_record = see_my_health_record;
	}

}
