/*
 * Describes a paged sports query over a date range for one user and user type. Every field is
 * private, boxed or a String, and starts as null.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSportsListEntity extends RequestEntity {
	
	private String start_date = null;
	private String end_date = null;
	/**
	 * Boxed Integers let a field stay null when unset, which a primitive int could not, so "not
	 * given" differs from 0.
	 */
	private Integer page_no = null;
	private Integer page_size = null;
	private Integer get_user_id = null;
	private Integer user_type = null;
	
	public String getEnd_date() {
		return end_date;
	}
	public Integer getGet_user_id() {
		return get_user_id;
	}
	public Integer getPage_no() {
		return page_no;
	}
	public Integer getPage_size() {
		return page_size;
	}
	public String getStart_date() {
		return start_date;
	}	
	public Integer getUser_type() {
		return user_type;
	}
	
	/**
	 * Empty body, so no test values are filled in.
	 */
	@Override
	public void makeTest() {
	}
	
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}	
	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}
}
