/*
 * Pairs a String city_id with a nullable Integer team_id for a request. Both start null, and the
 * accessors neither check nor convert them.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 根据团队ID获取团队门店
 */
public class EbGetRetailShopByTeamIdEntity extends RequestEntity {

	/**
	 * 城市Id
	 */
	public String city_id;
	/**
	 * 团队id
	 */
	public Integer team_id;
	public String getCity_id() {
		return city_id;
	}
	public Integer getTeam_id() {
		return team_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setTeam_id(Integer team_id) {
		this.team_id = team_id;
	}

}
