/*
 * Paging request for the feedback list: page number and page size as boxed Integers, so either can
 * be left null. No range checks are made on them.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 我的反馈列表
 */
public class JbuGetFeedBackListEntity extends RequestEntity {

	/** 页码 */
	public Integer page_no;
	/** 每页大小 */
	public Integer page_size;

	public Integer getPage_no() {
		return page_no;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

}
