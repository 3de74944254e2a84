/*
 * Holds the query parameters of a hospital list request as public fields on top of RequestEntity,
 * each with a matching getter and setter. The field and its accessors reach the same storage, so a
 * value written one way is read back the other way. No accessor checks or converts anything.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetHospitalListEntity extends RequestEntity {

	public String city_id;
	public String level_tag_id;
	public String type_tag_id;
	/**
	 * page_size and page_no are primitive ints, so an entity built without setting them carries 0
	 * for both rather than null.
	 */
	public int page_size;
	public int page_no;
	public String sort_column;
	public String sort_type;
	/**
	 * latitude and longitude are boxed Doubles and stay null until set, unlike the int paging
	 * fields above.
	 */
	public Double latitude;
	public Double longitude;
	
	public String getCity_id() {
		return city_id;
	}
	
	public Double getLatitude() {
		return latitude;
	}

	public String getLevel_tag_id() {
		return level_tag_id;
	}

	public Double getLongitude() {
		return longitude;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public String getSort_column() {
		return sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	public String getType_tag_id() {
		return type_tag_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLevel_tag_id(String level_tag_id) {
		this.level_tag_id = level_tag_id;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setSort_column(String sort_column) {
		this.sort_column = sort_column;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public void setType_tag_id(String type_tag_id) {
		this.type_tag_id = type_tag_id;
	}
	
}
