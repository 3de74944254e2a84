/*
 * Carries the filter and paging parameters of a message-list request on top of the shared
 * RequestEntity fields. Each parameter is a public boxed Integer with a matching getter and
 * setter, so either route can set it and null stays storable.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetMsgListEntity extends RequestEntity{

	/**
	 * 是否读取，1已读、0未读      
	 */
	public Integer is_read = null;
	/**
	 * 消息类型id
	 */
	public Integer msg_type_id = null;
	/**
	 * 页码
	 */
	public Integer page_no = 1;
	/**
	 * 每页大小,默认20条
	 */
	public Integer page_size = 20;
	/**
	 * 时间排序, 1按正序 、0按倒序
	 */
	public Integer sort_order = null;
	
	/**
	 * Returns null until set, because is_read has no default value.
	 */
	public Integer getIs_read() {
		return is_read;
	}
	public Integer getMsg_type_id() {
		return msg_type_id;
	}
	/**
	 * page_no starts at 1 and page_size at 20, so an instance whose paging is never touched
	 * carries page 1 with 20 entries per page.
	 */
	public Integer getPage_no() {
		return page_no;
	}
	public Integer getPage_size() {
		return page_size;
	}
	
	/**
	 * sort_order has no default, so this returns null until a setter or direct assignment fills
	 * it.
	 */
	public Integer getSort_order() {
		return sort_order;
	}
	@Override
	public void makeTest() {
		
		
	}
	public void setIs_read(Integer is_read) {
		this.is_read = is_read;
	}
	public void setMsg_type_id(Integer msg_type_id) {
		this.msg_type_id = msg_type_id;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
	public void setSort_order(Integer sort_order) {
		this.sort_order = sort_order;
	}
	
}
