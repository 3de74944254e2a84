/*
 * Gives one family account, named by its String id, a new member name; an empty name is stored
 * like any other.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 修改家人备注名
 */
public class JbfcModifyFamilyEntity extends RequestEntity {

	/** 亲情账户Id */
	public String family_id;
	/** 备注名 */
	public String member_name;

	public String getFamily_id() {
		return family_id;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

}
