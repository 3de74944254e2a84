/*
 * Request entity with a single String, mc_no, initialised to "" so it reads non-null unless null
 * is stored.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetOnlineClaimListEntity extends RequestEntity {

	public String mc_no = "";

	public String getMc_no() {
		return mc_no;
	}

	public void makeTest() {
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

}
