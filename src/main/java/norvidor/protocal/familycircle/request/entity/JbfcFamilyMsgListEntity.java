/*
 * Asks for one page of family-circle posts; user_id is a boxed Integer so it can stay null, and
 * JsonBuilder's Gson then omits the key rather than writing a null.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 亲情圈动态列表
 */
public class JbfcFamilyMsgListEntity extends RequestEntity {

	/** 页码 */
	public Integer page_no;
	/** 每页大小 */
	public Integer page_size;
	/** 只看该用户的动态，为空时看全部家人的动态 */
	public Integer user_id;

	public Integer getPage_no() {
		return page_no;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

}
