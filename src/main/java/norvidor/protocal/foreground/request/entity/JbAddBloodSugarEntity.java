/*
 * Carries one blood sugar reading for a member as a request body, with accessors passing straight
 * through to the public fields. The bare number in record_value only makes sense together with
 * sugar_unit and time_point, and both of those default to 1 (mmol, fasting).
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

// 添加血糖
public class JbAddBloodSugarEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String record_date = "";// 必传，日期，格式yyyy-MM-dd
	public String record_time = "";// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss
	public int time_point = 1;// 必传，时间点，1-空腹，2-早餐前，3-早餐后，4-午餐前，5-午餐后，6-晚餐前，7-晚餐后，8-凌晨
	/**
	 * Boxed Float starting at 0.0f. setRecord_value accepts null, so code that unboxes this value
	 * to a float must allow for a NullPointerException.
	 */
	public Float record_value = 0.0f;// 血糖值
	/**
	 * A reading such as 108 measured in mg/dl must come with setSugar_unit(2), or it is sent as
	 * 108 mmol.
	 */
	public int sugar_unit = 1; // 血糖单位。1-mmol，2-mg/dl
	public int input_type = 1;// 必传，录入方式，1-手动录入，2-蓝牙录入，3-PC录入
	public String remark = null;// 非必传，备注
	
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
	
	public int getTime_point() {
		return time_point;
	}
	
	public void setTime_point(int time_point) {
		this.time_point = time_point;
	}
	
	public Float getRecord_value() {
		return record_value;
	}
	
	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}
	
	public int getSugar_unit() {
		return sugar_unit;
	}
	
	public void setSugar_unit(int sugar_unit) {
		this.sugar_unit = sugar_unit;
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
