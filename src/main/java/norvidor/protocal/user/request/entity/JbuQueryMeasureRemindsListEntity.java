/*
 * Requests one page of a member's measurement reminders, filtered by record type.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询温馨提醒
 */
public class JbuQueryMeasureRemindsListEntity extends RequestEntity {

	/**
	 * 成员id
	 */
	private Integer family_user_id;

	/**
	 * 记录类型
	 */
	private int measure_type;
	/**
	 * 页码
	 */
	private int page_no;

	/**
	 * 每页大小
	 */
	private int page_size;

	/**
	 * family_user_id is boxed and starts null.
	 */
	public Integer getFamily_user_id() {
		return family_user_id;
	}

	/**
	 * 记录类型
	 */
	public int getMeasure_type() {
		return measure_type;
	}

	/**
	 * page_no, page_size and measure_type are primitive ints with no initializer, so a new
	 * instance reports 0 for each, not the 1 and 20 used by the dose list request.
	 */
	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	/**
	 * 成员id
	 */
	public void setFamily_user_id(Integer family_user_id) {
		this.family_user_id = family_user_id;
	}

	/**
	 * 记录类型
	 */
	public void setMeasure_type(int measure_type) {
		this.measure_type = measure_type;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

}
