/*
 * Request entity with one nullable Integer, teamId, readable as a public field or through
 * getTeamId.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbGetTeamDetailEntity extends RequestEntity {

	public Integer teamId;

	public Integer getTeamId() {
		return this.teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

}
