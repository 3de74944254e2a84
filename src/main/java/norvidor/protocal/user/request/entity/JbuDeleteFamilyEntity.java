/*
 * Carries the family id string for a delete-family request; it is null until set, and makeTest
 * leaves it untouched.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuDeleteFamilyEntity 删除亲情账号
 */

public class JbuDeleteFamilyEntity extends RequestEntity {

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
