/*
 * Carries parameters for a product search: the search text, product type, paging and sort
 * settings, all stored as private strings.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * Every field starts null except product_type_id, which defaults to "-1". The paging values are
 * strings, so page numbers are passed as text.
 */
public class SimplySearchProductEntity extends RequestEntity {

	// 搜索字符串
	private String search_word = null;

	// 商品类型id
	private String product_type_id = "-1";

	// 当前页面
	private String page_no = null;

	// 页面大小
	private String page_size = null;

	// 排序字段 排序设为默认值时，该参数忽略
	private String sort_column = null;

	// 排序类型：ASC 或 DESC
	private String sort_type = null;

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public String getProduct_type_id() {
		return product_type_id;
	}

	public String getSearch_word() {
		return search_word;
	}

	public String getSort_column() {
		return sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	/**
	 * Overrides the base makeTest with an empty body.
	 */
	@Override
	public void makeTest() {

	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {

		this.page_size = page_size;
	}

	public void setProduct_type_id(String product_type_id) {

		this.product_type_id = product_type_id;
	}

	public void setSearch_word(String search_word) {

		this.search_word = search_word;
	}

	public void setSort_column(String sort_column) {

		this.sort_column = sort_column;
	}

	/**
	 * Stores any value; this setter does not limit it to ASC or DESC.
	 */
	public void setSort_type(String sort_type) {

		this.sort_type = sort_type;
	}

}
