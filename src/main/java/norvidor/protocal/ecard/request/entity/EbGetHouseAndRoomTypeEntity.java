/*
 * Carries a single nullable team_id for a request, read and written through the paired getter and
 * setter.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 查询房型与住房方案对应
 *
 */
public class EbGetHouseAndRoomTypeEntity extends RequestEntity{
	/**
	 * 团队入住id
	 */
	public Integer team_id;
	public Integer getTeam_id() {
		return team_id;
	}
	public void setTeam_id(Integer team_id) {
		this.team_id = team_id;
	}
}
