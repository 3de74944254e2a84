/*
 * Paging and state parameters for a comment label list.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetCommentLabelListEntity extends RequestEntity {
	
	/**
	 * Paging starts at page 1 of 20 rows; state has no initializer, so it reads as 0 unless set.
	 */
	public int page_no = 1;
	public int page_size = 20;
	public int state;

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public int getState() {
		return state;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setState(int state) {
		this.state = state;
	}

	
	
}
