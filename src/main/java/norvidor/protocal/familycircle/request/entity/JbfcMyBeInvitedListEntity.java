/*
 * Names the invited user whose received invitations are listed, as a nullable Integer id.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 我收到的家人邀请列表
 */
public class JbfcMyBeInvitedListEntity extends RequestEntity {

	/** 被邀请的用户Id */
	public Integer member_user_id;

	public Integer getMember_user_id() {
		return member_user_id;
	}

	public void setMember_user_id(Integer member_user_id) {
		this.member_user_id = member_user_id;
	}

}
