/*
 * Carries a paged fuzzy search of herbal medicines, narrowed by a medicine-type id. Keyword and
 * paging are pre-filled, so a bare instance asks for page 1 with 20 results.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbSearchHerbEntity extends RequestEntity {
	public String search_key = ""; //模糊查询关键字，可为空
	public Integer page_no =1; //页码
	public Integer page_size=20; //页大小
	/**
	 * Left null by default, unlike the three fields above it.
	 */
	public String med_type_id; //中药类型id
	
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
	public String getMed_type_id() {
		return med_type_id;
	}
	public void setMed_type_id(String med_type_id) {
		this.med_type_id = med_type_id;
	}
	@Override
	public void makeTest() {
		
	}
	
	
}
