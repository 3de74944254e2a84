/*
 * Parameters for a doctor list filtered by doctor type, with paging.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 入参参数
 */
public class JbGetDoctorListEntity extends RequestEntity {

	public int doctor_type;//医生类型
	/**
	 * Defaults give page 1 of 20 rows; doctor type has no initializer and so reads as 0 until set.
	 */
	public int page_no = 1;
	public int page_size = 20;

	public int getDoctor_type() {
		return doctor_type;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setDoctor_type(int doctor_type) {
		this.doctor_type = doctor_type;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	
	
}
