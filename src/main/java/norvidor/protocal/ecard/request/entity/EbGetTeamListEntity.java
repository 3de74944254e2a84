/*
 * Holds the filter, sort and paging values of a team list request as public fields with paired
 * getters and setters. Every field is a reference type, so any field left unset reads null.
 * Nothing in the class checks or links one field to another.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetTeamListEntity extends RequestEntity {

	public String city_id;
	/**
	 * The paging fields are Integers here, so an unset page reads null rather than 0.
	 */
	public Integer page_no;
	public Integer page_size;
	public String rsid;
	public String group_id;
	public Integer teamId;
	public String sort_column;
	public String sort_type;
	public String search_key;
	/**
	 * is_showMTJK is an Integer rather than a boolean, so it can hold any int value or null.
	 */
	public Integer is_showMTJK;

	/**
	 * min_price and max_price are explicitly null by default and are stored independently, so
	 * either bound can be given alone.
	 */
	public Double min_price = null;
	public Double max_price = null;

	public String getCity_id() {
		return city_id;
	}

	public String getGroup_id() {
		return group_id;
	}

	public Integer getIs_showMTJK() {
		return is_showMTJK;
	}

	public Double getMax_price() {
		return max_price;
	}

	public Double getMin_price() {
		return min_price;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public String getRsid() {
		return rsid;
	}

	public String getSearch_key() {
		return search_key;
	}

	public String getSort_column() {
		return sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setIs_showMTJK(Integer is_showMTJK) {
		this.is_showMTJK = is_showMTJK;
	}

	public void setMax_price(Double max_price) {
		this.max_price = max_price;
	}

	public void setMin_price(Double min_price) {
		this.min_price = min_price;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setRsid(String rsid) {
		this.rsid = rsid;
	}

	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}

	public void setSort_column(String sort_column) {
		this.sort_column = sort_column;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

}
