/*
 * Holds paging values and an mc_no for a score log request. The page fields are ints and default
 * to 0; mc_no is null until set.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 取得积分日志实体
 */
public class EbGetScoreLogEntity extends RequestEntity {

	/*
	 * 页标签
	 */
	public int page_no;
	
	/*
	 * 页面大小
	 */
	public int page_size;
	public String mc_no;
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
