/*
 * Holds the paging and filter values of a recharge record list request, each a public field with a
 * matching getter and setter.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取积分充值记录
 */
public class EbGetRechargeListEntity extends RequestEntity {

	/*
	 * 页标签
	 */
	public int page_no;

	/*
	 * 页面大小
	 */
	public int page_size;

	/**
	 * mc_no has no initialiser, so it is null until set.
	 */
	public String mc_no;

	/**
	 * get_flag is a primitive int and defaults to 0. get_year and get_month below are Integers
	 * that stay null until set, so only those two can be left out.
	 */
	public int get_flag;

	public Integer get_year;

	public Integer get_month;

	public int getGet_flag() {
		return get_flag;
	}

	public Integer getGet_month() {
		return get_month;
	}

	public Integer getGet_year() {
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

	public void setGet_month(Integer get_month) {
		this.get_month = get_month;
	}

	public void setGet_year(Integer get_year) {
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
