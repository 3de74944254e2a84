/*
 * Carries the fields of an add-favorite request: a favorite type, an information id, an info type,
 * and source and target platform strings. All are private and reached only through the getters and
 * setters, which are declared around them. favorite_type starts at 0 and the others at null.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuAddUserFavoritesEntity extends RequestEntity {

	public int getFavorite_type() {
		return favorite_type;
	}
	private int favorite_type;

	/**
	 * Returns an Integer that is null until set; unboxing it into an int then throws
	 * NullPointerException.
	 */
	public Integer getJbi_infomation_id() {
		return jbi_infomation_id;
	}

	public void setFavorite_type(int favorite_type) {
		this.favorite_type = favorite_type;
	}

	public void setJbi_infomation_id(Integer jbi_infomation_id) {
		this.jbi_infomation_id = jbi_infomation_id;
	}
	private Integer jbi_infomation_id;

	public String getInfo_type() {
		return info_type;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	private String info_type;

	public String getTo_platform() {
		return to_platform;
	}
	public void setTo_platform(String to_platform) {
		this.to_platform = to_platform;
	}
	private String to_platform;

	public String getFrom_platform() {
		return from_platform;
	}
	public void setFrom_platform(String from_platform) {
		this.from_platform = from_platform;
	}
	private String from_platform;

}
