/*
 * Sets two separate permissions for one doctor in a single request. Both flags are ints with no
 * initializer, so a request that sets only one of them sends 0 for the other.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

// 请求参数类
public class JbAuthHealthRecordEntity extends RequestEntity {
	public int auth_remind;//接收消息提醒权限。0-取消，1-允许
	public int doctor_id;//必传，医生id
	public int see_health_record;//看健康档案权限。0-取消，1-允许
	
	
	public int getAuth_remind() {
		return auth_remind;
	}
	public void setAuth_remind(int auth_remind) {
		this.auth_remind = auth_remind;
	}
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public int getSee_health_record() {
		return see_health_record;
	}
	public void setSee_health_record(int see_health_record) {
		this.see_health_record = see_health_record;
	}
	
}
