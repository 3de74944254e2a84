/*
 * Requests following or unfollowing a doctor. flag is an int with no initializer, so a request
 * that never sets it has flag 0, which means unfollow.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddFollowDoctorEntity extends RequestEntity
{
	private int doctor_id;//必传，医生id
	private int flag;//是否关注。1-关注；0-取消关注
	
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	 
}
