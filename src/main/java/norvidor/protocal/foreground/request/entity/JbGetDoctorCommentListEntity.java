/*
 * Paging parameters plus the doctor id for a doctor comment list; the fields are public and also
 * reachable through getters and setters.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetDoctorCommentListEntity extends RequestEntity {
	
	public int doctor_id;//int 	医生ID
	/**
	 * Paging defaults to page 1 of 20 rows when left unset, while the doctor id defaults to 0.
	 */
	public int page_no = 1;
	public int page_size = 20;
	
	public int getDoctor_id() {
		return doctor_id;
	}
	public int getPage_no() {
		return page_no;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	
	
}
