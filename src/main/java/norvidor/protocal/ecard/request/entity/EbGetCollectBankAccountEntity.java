/*
 * Holds only mcard_id and does not extend RequestEntity. Its accessors are plain.
 */
package norvidor.protocal.ecard.request.entity;

public class EbGetCollectBankAccountEntity {//货到付款弹框

	private String mcard_id;

	public String getMcard_id() {
		return mcard_id;
	}

	public void setMcard_id(String mcard_id) {
		this.mcard_id = mcard_id;
	}
}
