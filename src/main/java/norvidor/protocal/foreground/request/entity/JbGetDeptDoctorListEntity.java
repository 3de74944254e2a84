/*
 * Parameters for listing the doctors of one department, with paging.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 入参实体
 */
public class JbGetDeptDoctorListEntity extends RequestEntity{
	
	/**
	 * None of these ints has an initializer, so department id, page size and page number all read
	 * as 0 until set, unlike list requests that default to page 1 of 20.
	 */
	private int doctor_dept_id;//科室ID
	private int page_size;//每页结果数
	private int page_no;//页码
	
	public int getDoctor_dept_id() {
		return doctor_dept_id;
	}
	public int getPage_no() {
		return page_no;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setDoctor_dept_id(int doctor_dept_id) {
		this.doctor_dept_id = doctor_dept_id;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	
	

}
