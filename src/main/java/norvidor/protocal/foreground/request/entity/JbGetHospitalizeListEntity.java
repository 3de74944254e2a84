/*
 * History hospitalize list parameters: paging, an optional user id and a user type, laid out like
 * the checkup list request.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 历史住院记录参数
 */
public class JbGetHospitalizeListEntity extends RequestEntity{

	/**
	 * Defaults mean an untouched request asks for page 1 with 20 rows, user type 0 and a null user
	 * id.
	 */
	private int page_no = 1;
	private int page_size = 20;
	private Integer get_user_id = null;
	private int user_type = 0;
	public Integer getGet_user_id() {
		return get_user_id;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	
	public int getUser_type() {
		return user_type;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	@Override
	public void makeTest() {
		
	}

}
