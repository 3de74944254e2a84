/*
 * Paging parameters for a doctor tip list request, public and also reachable through getters and
 * setters.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbDotorTipListsEntity extends RequestEntity {
	
	/**
	 * Neither paging field has an initializer, so an unset page number or page size reads as 0.
	 */
	public int page_no;//页码
	public int page_size;//每页条数

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	
	
}
