/*
 * Carries a paged query of an integral list for one card number and platform flag.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuQueryIntegralListEntity extends RequestEntity {
	public int getPage_no() {
		return page_no;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	public String getCard_no() {
		return card_no;
	}
	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}
	public Integer getPlatform_flag() {
		return platform_flag;
	}
	public void setPlatform_flag(Integer platform_flag) {
		this.platform_flag = platform_flag;
	}
	/**
	 * The paging fields are primitive ints, so they read 0 until set; the class fills in no first
	 * page or page size.
	 */
	public int page_no; //输入参数	
	public int page_size; //输入参数	
	public String card_no; //输入参数	
	/**
	 * Boxed, so an unset platform flag stays null rather than reading as 0.
	 */
	public Integer platform_flag; //输入参数
}
