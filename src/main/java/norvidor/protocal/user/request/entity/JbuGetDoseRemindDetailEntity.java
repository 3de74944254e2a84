/*
 * Holds the dose remind id and member user id for a detail request. dose_remind_id is public,
 * while member_user_id is private, boxed, and null until setMember_user_id runs.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetDoseRemindDetailEntity extends RequestEntity {

	public String getDose_remind_id() {
		return dose_remind_id;
	}

	public Integer getMember_user_id() {
		return member_user_id;
	}

	public void makeTest() {
	}

	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}

	public void setMember_user_id(Integer member_user_id) {
		this.member_user_id = member_user_id;
	}

	private Integer member_user_id;
	public String dose_remind_id;

}
