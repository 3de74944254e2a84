/*
 * Carries the family id string for a family-detail request; it stays null until set, and makeTest
 * changes nothing.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuGetFamilyDetailEntity 获取亲情账号信息
 */

public class JbuGetFamilyDetailEntity extends RequestEntity {

	public String family_id;

	public String getFamily_id() {
		return family_id;
	}

	public void makeTest() {
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

}
