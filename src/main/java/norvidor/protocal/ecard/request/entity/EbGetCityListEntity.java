/*
 * Single city-list query holding city_id plus the get_key and get_value strings. All three are
 * null until set and are passed through unchanged by plain accessors.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetCityListEntity extends RequestEntity {

	public String city_id;
	public String get_key;
	public String get_value;

	public String getCity_id() {
		return city_id;
	}

	public String getGet_key() {
		return get_key;
	}

	public String getGet_value() {
		return get_value;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setGet_key(String get_key) {
		this.get_key = get_key;
	}

	public void setGet_value(String get_value) {
		this.get_value = get_value;
	}
}
