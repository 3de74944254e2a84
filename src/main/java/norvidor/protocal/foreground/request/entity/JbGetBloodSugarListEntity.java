/*
 * Query parameters for a blood sugar list: a date range, paging, an optional user id, a get type
 * and a user type. All fields are boxed types or strings that start null, so unset values stay
 * distinguishable from zero.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetBloodSugarListEntity extends RequestEntity {
	
	private String start_date = null;
	private String end_date = null;
	private Integer page_no = null;
	private Integer page_size = null;

	private Integer get_user_id = null;
	
	
	
	/**
	 * 获取数据类型，1-时间点2-时间段
	 */
	private Integer get_type;

	/**
	 * No initializer, so null until set.
	 */
	private Integer user_type;

	

	public String getEnd_date() {
		return end_date;
	}
	public Integer getGet_type() {
		return get_type;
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
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setGet_type(Integer get_type) {
		this.get_type = get_type;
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
	/**
	 * makeTest is overridden with an empty body.
	 */
	@Override
	public void makeTest() {
		
	}
	public Integer getUser_type() {
		return user_type;
	}
	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}
}
