/*
 * Holds the single onlineClaimId for cancelling an online claim. The id starts as null, so a
 * request built without setOnlineClaimId carries no id.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbCancelOnlineClaimEntity extends RequestEntity {

    public Integer onlineClaimId = null;

    public Integer getOnlineClaimId() {
        return onlineClaimId;
    }

    public void setOnlineClaimId(Integer onlineClaimId) {
        this.onlineClaimId = onlineClaimId;
    }
	

	/******************************************************************
	 * 测试代码
	 ******************************************************************/
	public void makeTest() {		
		
	}
}
