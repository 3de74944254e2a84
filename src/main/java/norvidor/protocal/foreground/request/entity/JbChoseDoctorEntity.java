/*
 * Selects or drops a doctor as the user's dedicated doctor. chose_flag has no initializer, so a
 * request that never sets it sends 0.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbChoseDoctorEntity extends RequestEntity{

	public int doctor_id;// 必填。医生id
	public int chose_flag;//是否选择专属医生。0-取消；1-选择专属医生

	public int getDoctor_id() {
		return doctor_id;
	}

	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}

	public int getChose_flag() {
		return chose_flag;
	}

	public void setChose_flag(int chose_flag) {
		this.chose_flag = chose_flag;
	}
	
}
