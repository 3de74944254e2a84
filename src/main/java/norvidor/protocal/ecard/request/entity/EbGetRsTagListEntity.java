/*
 * Holds a location and two private values, o2oCity and gp_id, for a request. latitude and
 * longitude are nullable Doubles, while o2oCity is a primitive boolean that reads false until
 * setO2oCity is called.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 取得首页门店表列
 * 
 */
public class EbGetRsTagListEntity extends RequestEntity {

	public Double latitude;
	public Double longitude;
	private boolean o2oCity;
	private String gp_id;

	public String getGp_id() {
		return gp_id;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public boolean isO2oCity() {
		return o2oCity;
	}

	public void setGp_id(String gp_id) {
		this.gp_id = gp_id;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setO2oCity(boolean o2oCity) {
		this.o2oCity = o2oCity;
	}

}
