/*
 * Carries paging for an express-history request as two boxed Integers, set directly or through
 * setters, with no check that either is positive.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 物流历史
 */
public class EbGetExpressHistoryEntity extends RequestEntity {

	/** 页码 */
	public Integer pageNo;
	/** 每页大小 */
	public Integer pageSize;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
