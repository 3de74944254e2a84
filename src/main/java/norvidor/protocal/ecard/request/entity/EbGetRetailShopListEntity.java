/*
 * Holds the filter, sort, paging and location values of a retail shop list request. Most fields
 * are public and can be set directly or through setters. tag_name and service_type are private, so
 * they are reachable only through their accessors. Every field is a reference type, so each one
 * reads null until set.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 取得门店列表
 * 
 */
public class EbGetRetailShopListEntity extends RequestEntity {

	/**
	 * page_no and page_size are Integers, unlike the int paging fields of the hospital list
	 * entity, so they can be left null.
	 */
	public Integer page_no;
	public Integer page_size;
	public Double latitude;
	public Double longitude;
	// sort column
	public String sort_column;
	public String sort_type;
	public String search_key;
	private String tag_name;
	public String city_id;
	public String rs_category;
	public String district;// 区域
	public Integer enable_qrcode_pay;// 当前o2o门店是否支持买呗支付
	// 服务方式 1->o2o 0->非o2o
	private Integer service_type = null;

	public String getCity_id() {
		return city_id;
	}

	public String getDistrict() {
		return district;
	}

	/**
	 * enable_qrcode_pay starts null and reads null until setEnable_qrcode_pay is called.
	 */
	public Integer getEnable_qrcode_pay() {
		return enable_qrcode_pay;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public String getRs_category() {
		return rs_category;
	}

	public String getSearch_key() {
		return search_key;
	}

	/**
	 * Per the field comment, 1 means o2o and 0 means non-o2o. The field starts null and reads null
	 * until setService_type runs.
	 */
	public Integer getService_type() {
		return service_type;
	}

	public String getSort_column() {
		return sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	/**
	 * tag_name is private, so this getter and setTag_name are the only way to reach it from
	 * outside the class.
	 */
	public String getTag_name() {
		return tag_name;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	/**
	 * Takes an int, so after this call enable_qrcode_pay is never null. A null Integer argument
	 * would fail with NullPointerException when unboxed.
	 */
	public void setEnable_qrcode_pay(int enable_qrcode_pay) {
		this.enable_qrcode_pay = enable_qrcode_pay;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setRs_category(String rs_category) {
		this.rs_category = rs_category;
	}

	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}

	/**
	 * Uses the same int-to-Integer boxing as setEnable_qrcode_pay: once this has been called, this
	 * setter cannot clear service_type back to null.
	 */
	public void setService_type(int service_type) {
		this.service_type = service_type;
	}

	public void setSort_column(String sort_column) {
		this.sort_column = sort_column;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

}
