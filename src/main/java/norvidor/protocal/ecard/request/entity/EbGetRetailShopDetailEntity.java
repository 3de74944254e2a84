/*
 * Carries one retail shop's String id together with the caller's position; nothing ties the
 * coordinates to the id or checks their ranges, so latitude and longitude may each be null or any
 * double.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 联盟商家详情
 */
public class EbGetRetailShopDetailEntity extends RequestEntity {

	/** 联盟商家Id */
	public String rs_id;
	/** 当前纬度 */
	public Double latitude;
	/** 当前经度 */
	public Double longitude;

	public String getRs_id() {
		return rs_id;
	}

	public void setRs_id(String rs_id) {
		this.rs_id = rs_id;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

}
