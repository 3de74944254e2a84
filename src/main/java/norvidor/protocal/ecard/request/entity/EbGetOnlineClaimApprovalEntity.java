/*
 * Request entity with one nullable Integer, onlineClaimId, which reads null until it is set
 * through the field or setOnlineClaimId.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetOnlineClaimApprovalEntity extends RequestEntity {

	// 在线报案ID
	public Integer onlineClaimId = null;

	public Integer getOnlineClaimId() {
		return onlineClaimId;
	}

	public void makeTest() {
	}

	public void setOnlineClaimId(Integer onlineClaimId) {
		this.onlineClaimId = onlineClaimId;
	}

}
