/*
 * Request entity carrying one String, mcNO, which stays null until it is set through setMcNO or
 * the public field.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetMcartPolicyListEntity extends RequestEntity {

	public String mcNO;

	public String getMcNO() {
		return mcNO;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	
}
