/*
 * Carries one uric acid reading for a member as a request body. The number in record_value is read
 * together with record_unit. Accessors pass straight through to the public fields.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddUricAcidEntity extends RequestEntity {

	public int member_user_id = 0;// 必传，孕妈ID
	public String record_date = "";// 必传，日期，格式yyyy-MM-dd
	public String record_time = "";// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss
	/**
	 * The only field here without an initializer. It starts at 0, which matches neither unit code,
	 * so the caller must set it.
	 */
	public int record_unit;// int，必传，尿酸值测量单位。1-微摩尔每升（μmol/L）；2-毫克每升（mg/dl）
	/**
	 * For example, 360 with record_unit 1 means 360 μmol/L. The same number with unit 2 would mean
	 * mg/dl.
	 */
	public Float record_value = 0.0f;// 尿酸值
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
	
	public int getRecord_unit() {
		return record_unit;
	}
	
	public void setRecord_unit(int record_unit) {
		this.record_unit = record_unit;
	}
	
	public Float getRecord_value() {
		return record_value;
	}
	
	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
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
