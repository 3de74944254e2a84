/*
 * Carries one activity record for a member as a request body, where the value is a whole count
 * rather than a measurement. Accessors pass straight through to the public fields.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddSportsEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String record_date = "";// 必传，日期，格式yyyy-MM-dd
	public String record_time = "";// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss
	/**
	 * An int, unlike the Float values in the weight and blood sugar entities, so a fractional
	 * amount cannot be carried.
	 */
	public int record_value = 0;// 必传，运动次数
	public int input_type = 1;// 必传，录入方式，1-手动录入，2-蓝牙录入，3-PC录入
	public String remark = null;// 非必传，备注
	
	/**
	 * Empty override, so calling it leaves all fields unchanged.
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
	

	public int getRecord_value() {
		return record_value;
	}

	public void setRecord_value(int record_value) {
		this.record_value = record_value;
	}
	
}
