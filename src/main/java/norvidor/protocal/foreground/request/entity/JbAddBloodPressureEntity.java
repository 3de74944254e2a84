/*
 * Carries one blood pressure reading for a member as a request body. The public fields hold the
 * values, and each getter/setter pair reads or writes the same field directly with no checks or
 * conversion. The defaults (0 and empty strings) mark an unfilled entry, so a caller must set the
 * member, date, time and both pressures before sending.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddBloodPressureEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String record_date = "";// 必传，日期，格式yyyy-MM-dd
	public String record_time = "";// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss
	public int systolic_pressure = 0;// 必传，收缩压 单位:毫米汞柱
	public int diastolic_pressure = 0;// 必传，舒张压 单位：毫米汞柱
	public int heart_rate = 0;// 非必传，心率 单位：次/分钟
	/**
	 * Defaults to 1, so a reading taken over Bluetooth is sent as a manual entry unless
	 * setInput_type(2) is called.
	 */
	public int input_type = 1;// 必传，录入方式，1-手动录入，2-蓝牙录入，3-PC录入
	public String remark = null;// 非必传，备注
	
	/**
	 * Empty override, so calling it leaves every field at whatever value it already holds.
	 */
	@Override
	public void makeTest()
	{
		
	}
	
	public int getMember_user_id() {
		return member_user_id;
	}
	
	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}
	
	public String getRecord_date() {
		return record_date;
	}
	
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	
	public String getRecord_time() {
		return record_time;
	}
	
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}
	
	public int getSystolic_pressure() {
		return systolic_pressure;
	}
	
	public void setSystolic_pressure(int systolic_pressure) {
		this.systolic_pressure = systolic_pressure;
	}
	
	public int getDiastolic_pressure() {
		return diastolic_pressure;
	}
	
	public void setDiastolic_pressure(int diastolic_pressure) {
		this.diastolic_pressure = diastolic_pressure;
	}
	
	public int getHeart_rate() {
		return heart_rate;
	}
	
	public void setHeart_rate(int heart_rate) {
		this.heart_rate = heart_rate;
	}
	
	public int getInput_type() {
		return input_type;
	}
	
	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}
	
	public String getRemark() {
		return remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
