/*
 * Request payload for listing sports records over a date range. It selects whose records to fetch
 * through get_user_id and user_type, and has optional paging through page_size and page_no.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSportsListByAddEntity extends RequestEntity {
	/**
	 * The int fields here default to 0 when not set. The setters store any value without checking
	 * it against the codes listed beside each field.
	 */
	public int get_user_id ;//int; 必须　查询的用户ID,自已填0
	public int user_type ;//int; 必须 1:查询个人的sports_id 2:查询指定用户成员ID的sports_id
    /**
     * start_date and end_date are plain Strings. This class enforces no date format and does not
     * check that the start precedes the end.
     */
    public String start_date ;//String ; 必须 开始时间
    /**
     * page_size and page_no stay 0 unless their setters are called.
     */
    public int  page_size  ;//int ; 非必须; 要获取个数
    public String end_date  ;//String ; 必须 结束时间
    public int  page_no  ;//int ; 非必须 第一页是1
    
	public int getGet_user_id() {
		return get_user_id;
	}
	public int getUser_type() {
		return user_type;
	}
	public String getStart_date() {
		return start_date;
	}
	public int getPage_size() {
		return page_size;
	}
	public String getEnd_date() {
		return end_date;
	}
	public int getPage_no() {
		return page_no;
	}
	public void setGet_user_id(int get_user_id) {
		this.get_user_id = get_user_id;
	}
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
}
