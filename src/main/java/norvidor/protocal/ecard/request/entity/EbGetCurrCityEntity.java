/*
 * Carries the coordinates and city name of a current-city request as public fields beside their
 * accessors; the boxed Doubles may stay null, and JSON written with JsonBuilder's Gson leaves null
 * fields out.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 按定位取当前城市
 */
public class EbGetCurrCityEntity extends RequestEntity {

	/** 纬度 */
	public Double latitude;
	/** 经度 */
	public Double longitude;
	/** 定位城市名 */
	public String city_name;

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

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

}
