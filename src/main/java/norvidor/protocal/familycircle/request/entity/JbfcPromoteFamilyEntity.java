/*
 * Sets both role ids for one family account; it holds the same family_id and role fields as the
 * add-and-promote entity without the phone number and code, and nothing shared beyond
 * RequestEntity links the two classes' fields.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 设置家人称谓
 */
public class JbfcPromoteFamilyEntity extends RequestEntity {

	/** 亲情账户Id */
	public String family_id;
	/** 家人的称谓Id */
	public Integer opp_family_role_id;
	/** 我的称谓Id */
	public Integer family_role_id;

	public String getFamily_id() {
		return family_id;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public Integer getOpp_family_role_id() {
		return opp_family_role_id;
	}

	public void setOpp_family_role_id(Integer opp_family_role_id) {
		this.opp_family_role_id = opp_family_role_id;
	}

	public Integer getFamily_role_id() {
		return family_role_id;
	}

	public void setFamily_role_id(Integer family_role_id) {
		this.family_role_id = family_role_id;
	}

}
