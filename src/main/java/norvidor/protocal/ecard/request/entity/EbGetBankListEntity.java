/*
 * Request carrying mc_no for the bank list. mc_no defaults to an empty string.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetBankListEntity extends RequestEntity {

	public String mc_no = "";// 实体主卡卡号

	public String getMc_no() {
		return mc_no;
	}

	public void makeTest() {

	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
}
