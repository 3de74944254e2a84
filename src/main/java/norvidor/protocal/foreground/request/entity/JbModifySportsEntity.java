/*
 * Carries an edit of one exercise record: its id, entry type, date, time, value and operation
 * note. Each field is public and its accessors read and write the same field.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbModifySportsEntity extends RequestEntity {
	/**
	 * Primitive long, so an id that was never set reads as 0.
	 */
	public long sports_id; //运动记录id

	/**
	 * Returns int from the Integer field by unboxing, so input_type has to be set before this
	 * getter is called.
	 */
	public int getInput_type() {
		return input_type;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public Integer input_type; //输入类型
	public String record_date; //记录日期
	public String record_time; //记录时间
	public Integer record_value; //记录值
	public String remark; //操作方式

	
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
	/**
	 * Unboxes record_value the same way, so it too has to be set before it is read.
	 */
	public int getRecord_value() {
		return record_value;
	}
	public void setRecord_value(int record_value) {
		this.record_value = record_value;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public long getSports_id() {
		return sports_id;
	}
	public void setSports_id(long sports_id) {
		this.sports_id = sports_id;
	}
	/**
	 * Overrides the RequestEntity hook with an empty body.
	 */
	@Override
	public void makeTest() {
		
	}
	 
	
}
