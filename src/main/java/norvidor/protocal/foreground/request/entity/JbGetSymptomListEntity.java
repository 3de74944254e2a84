/*
 * Holds a paged symptom list query filtered by body_id.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSymptomListEntity extends RequestEntity {
	
	/**
	 * Unlike the single-symptom request, these page fields have no defaults, so both read 0 until
	 * set.
	 */
	public int page_size;
	public int page_no;
	public String body_id;
	
	public String getBody_id() {
		return body_id;
	}
	
	public int getPage_no() {
		return page_no;
	}
	
	public int getPage_size() {
		return page_size;
	}	
	
	public void setBody_id(String body_id) {
		this.body_id = body_id;
	}
	
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
}
