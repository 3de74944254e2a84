/*
 * Carries a paged knowledge search: a flag that picks which text to match, a search type, a
 * keyword and paging. No field has a default, so the page fields stay null until set, unlike the
 * other search requests here.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbSearchKnowledgeListEntity extends RequestEntity {
	/**
	 * Primitive int, so an unset flag is 0, which the field comment maps to the title.
	 */
	public int search_flag;	//搜索内容包含(0:标题;1:摘要;2:内容)	
	public int search_type;	//查询类型	
	public String search_key;	//查询关键字，可为空	
	/**
	 * Boxed and left unset, so page number and size are null until a caller sets them.
	 */
	public Integer page_no;	//分页页码	
	public Integer page_size;	//分页页大小
	public int getSearch_flag() {
		return search_flag;
	}
	public void setSearch_flag(int search_flag) {
		this.search_flag = search_flag;
	}
	public int getSearch_type() {
		return search_type;
	}
	public void setSearch_type(int search_type) {
		this.search_type = search_type;
	}
	public String getSearch_key() {
		return search_key;
	}
	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}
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
	
}
