/*
 * Query parameters for a blood pressure list: a start and end date, paging, an optional user id, a
 * time type and a user type. Every field is a boxed type or a string that starts as null. A caller
 * can therefore tell each field apart as unset rather than zero or empty.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetBloodPressureListEntity extends RequestEntity {
	
	private String start_date = null;
	private String end_date = null;
	/**
	 * Paging is boxed, so a request can omit page number and page size entirely instead of sending
	 * 0.
	 */
	private Integer page_no = null;
	private Integer page_size = null;
    private Integer get_user_id = null;

	/**
	 * 1-时间点2-时间段
	 */
	private Integer time_type;

	/**
	 *  2:表示分页查询,如果不传,表示查询当前用户七天的记录
	 */
	private Integer user_type=null;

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

	public Integer getTime_type() {
		return time_type;
	}

	public void setTime_type(Integer time_type) {
		this.time_type = time_type;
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
