/*
 * Carries the query for one symptom by sym_id, plus a flag and page settings that start at 3, 1
 * and 20. Every field is public, so direct writes and the setters change the same values.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSingleSymptomDetailEntity extends RequestEntity {
	
	public int get_flag= 3;
	
	public String sym_id;
	
	public int page_no= 1;
	
	public int page_size = 20;

	public int getGet_flag() {
		return get_flag;
	}


	public int getPage_no() {
		return page_no;
	}


	public int getPage_size() {
		return page_size;
	}


	public String getSym_id() {
		return sym_id;
	}


	/**
	 * Left empty, so this entity adds no test data of its own.
	 */
	@Override
	public void makeTest() {
	}


	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}


	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}


	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}


	public void setSym_id(String sym_id) {
		this.sym_id = sym_id;
	}
	
	

}
