/*
 * Carries a request to open a consultation with one doctor, with flags for the authorisation check
 * and the kind of consultation.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbStartDoctorConsultEntity extends RequestEntity {
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public int getCheck_auth() {
		return check_auth;
	}
	public void setCheck_auth(int check_auth) {
		this.check_auth = check_auth;
	}
	public int getConsult_type() {
		return consult_type;
	}
	public void setConsult_type(int consult_type) {
		this.consult_type = consult_type;
	}
	public int doctor_id;	//医生id
    /**
     * Both codes are documented as 1 or 2, but as primitive ints they default to 0, which matches
     * neither, so callers set them explicitly.
     */
    public int check_auth;	//检查授权状态(1:要检查;2:不要检查)
    public int consult_type;	//咨询类型(1:咨询;2:即时聊天)

}
