/*
 * Requests one page of a family member's medication plans, with paging defaults of page 1 and 20
 * entries.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询用药计划
 */
public class JbuQueryDoseRemindListEntity extends RequestEntity {

	/**
	 * 家成员id
	 */
	private Integer family_user_id;
	/** 页码 */
	public Integer page_no = 1;
	/** 每页大小,默认20条 */
	public Integer page_size = 20;

	/**
	 * family_user_id is private and has no initializer, so this returns null until
	 * setFamily_user_id runs.
	 */
	public Integer getFamily_user_id() {
		return family_user_id;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	@Override
	public void makeTest() {

	}

	/**
	 * 家成员id
	 */
	public void setFamily_user_id(Integer family_user_id) {
		this.family_user_id = family_user_id;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	/**
	 * Stores any size given, including null or zero, with no check.
	 */
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

}
