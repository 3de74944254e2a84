/*
 * Submits whether a doctor is granted or refused permission. auth_flag is an int with no
 * initializer, so leaving it unset sends 0.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

// 提交医生权限状态
public class JbAuthDoctorEntity extends RequestEntity {

	public int doctor_id;
	public int auth_flag;// 0-取消，1-允许

	public int getDoctor_id() {
		return doctor_id;
	}

	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}


	public int getAuth_flag() {
		return auth_flag;
	}

	public void setAuth_flag(int auth_flag) {
		this.auth_flag = auth_flag;
	}

}
