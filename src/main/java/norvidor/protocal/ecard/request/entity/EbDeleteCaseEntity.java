/*
 * Request holding one caseNo string for deleting a case. It stays null until set.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbDeleteCaseEntity extends RequestEntity {

	public String caseNo;

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
}
