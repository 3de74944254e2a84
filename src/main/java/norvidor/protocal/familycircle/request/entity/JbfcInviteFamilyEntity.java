/*
 * Carries an invitation of an account holder into the family circle: the invited user, a title and
 * a role id for each side, and five Integer options. All ten fields are public and boxed, so each
 * can be left null, and JSON written by JsonBuilder drops the unset ones. Nothing here checks that
 * a title and its role id agree.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 邀请有账号的家人
 */
public class JbfcInviteFamilyEntity extends RequestEntity {

	/** 被邀请的用户Id */
	public Integer member_user_id;
	/** 被邀请人称谓 */
	public String invite_title;
	/** 被邀请人身份Id */
	public Integer opp_family_role_id;
	/** 邀请人称谓 */
	public String invite_content;
	/** 邀请人身份Id */
	public Integer family_role_id;
	/** 生日提醒 */
	public Integer birthday_remind;
	/** 用药提醒 */
	public Integer dose_remind;
	/** 允许操作我的健康档案 */
	public Integer op_my_health_record;
	/** 允许查看我的健康档案 */
	public Integer see_my_health_record;
	/** 定时送药 */
	public Integer timed_send_drug;

	public Integer getMember_user_id() {
		return member_user_id;
	}

	public void setMember_user_id(Integer member_user_id) {
		this.member_user_id = member_user_id;
	}

	public String getInvite_title() {
		return invite_title;
	}

	/**
	 * Titles and role ids are set separately; by the field notes invite_title goes with
	 * opp_family_role_id and invite_content with family_role_id, so change both members of a pair
	 * together.
	 */
	public void setInvite_title(String invite_title) {
		this.invite_title = invite_title;
	}

	public Integer getOpp_family_role_id() {
		return opp_family_role_id;
	}

	public void setOpp_family_role_id(Integer opp_family_role_id) {
		this.opp_family_role_id = opp_family_role_id;
	}

	public String getInvite_content() {
		return invite_content;
	}

	public void setInvite_content(String invite_content) {
		this.invite_content = invite_content;
	}

	public Integer getFamily_role_id() {
		return family_role_id;
	}

	public void setFamily_role_id(Integer family_role_id) {
		this.family_role_id = family_role_id;
	}

	public Integer getBirthday_remind() {
		return birthday_remind;
	}

	/**
	 * Each option is an Integer with no range check; any number, or null, is stored as given.
	 */
	public void setBirthday_remind(Integer birthday_remind) {
		this.birthday_remind = birthday_remind;
	}

	public Integer getDose_remind() {
		return dose_remind;
	}

	public void setDose_remind(Integer dose_remind) {
		this.dose_remind = dose_remind;
	}

	public Integer getOp_my_health_record() {
		return op_my_health_record;
	}

	/**
	 * Independent of see_my_health_record: setting this one does not set the other.
	 */
	public void setOp_my_health_record(Integer op_my_health_record) {
		this.op_my_health_record = op_my_health_record;
	}

	public Integer getSee_my_health_record() {
		return see_my_health_record;
	}

	public void setSee_my_health_record(Integer see_my_health_record) {
		this.see_my_health_record = see_my_health_record;
	}

	public Integer getTimed_send_drug() {
		return timed_send_drug;
	}

	public void setTimed_send_drug(Integer timed_send_drug) {
		this.timed_send_drug = timed_send_drug;
	}

}
