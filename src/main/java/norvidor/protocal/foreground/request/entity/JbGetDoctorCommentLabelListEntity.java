/*
 * Paging parameters plus the doctor id for a doctor comment label list.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetDoctorCommentLabelListEntity extends RequestEntity {
	
	/**
	 * An untouched request asks for page 1 with 20 rows; the doctor id reads as 0 until set.
	 */
	private int page_no = 1;
	private int page_size = 20;
	private int doctor_id;
	
	public int getPage_no() {
		return page_no;
	}
	public int getPage_size() {
		return page_size;
	}
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	
	
}
