/*
 * Paged evaluation-list request for a given mc_no.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetEvaluateListEntity extends RequestEntity {

	/**
	 * 请求实体数据
	 */
	public String mc_no;// 主卡卡号
	/**
	 * Page number and size default to 0 and are passed through unchanged by their setters.
	 */
	public int page_no;// 页码
	public int page_size;// 页大小

	public String getMc_no() {
		return mc_no;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

}
