/*
 * Holds paging and filter values for a family-list request. Paging starts at page 1 with 20
 * entries per page, while get_type and mc_no stay null until set. All four are boxed, so any of
 * them can be set back to null.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuGetFamilyListEntity extends RequestEntity {

	public Integer page_no = 1;// 当前页码
	public Integer page_size = 20;// 分页大小
	public Integer get_type = null;// 获取类型
	public String mc_no = null;// 一卡通／居民户籍卡卡号

	public Integer getGet_type() {
		return get_type;
	}

	public String getMc_no() {
		return mc_no;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void makeTest() {

	}

	public void setGet_type(Integer get_type) {
		this.get_type = get_type;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

}
