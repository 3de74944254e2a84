/*
 * Carries a paged symptom search by keyword and body id, pre-filled so a bare instance asks for
 * page 1 with 20 results and no body filter.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbSearchSymptomEntity extends RequestEntity {
	/**
	 * Starts as empty text rather than null, matching the other search requests.
	 */
	public String search_key = "";
	public Integer page_no =1; //页码
	public Integer page_size=20; //页大小
	/**
	 * Null until set; it is the only filter here without a default.
	 */
	public String body_id;
	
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
	public String getBody_id() {
		return body_id;
	}
	public void setBody_id(String body_id) {
		this.body_id = body_id;
	}
	@Override
	public void makeTest() {
		
	}
	
	
}
