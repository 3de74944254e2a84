/*
 * Paged consumption-list request filtered by get_flag, year, month and mc_no.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetConsumeListEntity extends RequestEntity {

	/**
	 * 请求实体数据
	 */
	public int get_flag;
	/**
	 * Month and year are plain ints. 0 when unset, with no range check, so a value such as 13 is
	 * kept as given.
	 */
	public int get_month;
	public int get_year;
	public String mc_no;
	/**
	 * Paging ints default to 0. The setters pass through any value, including negatives.
	 */
	public int page_no;
	public int page_size;

	public int getGet_flag() {
		return get_flag;
	}

	public int getGet_month() {
		return get_month;
	}

	public int getGet_year() {
		return get_year;
	}

	public String getMc_no() {
		return mc_no;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}

	public void setGet_month(int get_month) {
		this.get_month = get_month;
	}

	public void setGet_year(int get_year) {
		this.get_year = get_year;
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
