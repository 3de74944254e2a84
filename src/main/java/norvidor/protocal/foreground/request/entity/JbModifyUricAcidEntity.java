/*
 * Carries an edit of one uric-acid record: its string id, entry type, unit code, measured value,
 * date, time and operation note. Every field is public and either boxed or a String, so all start
 * as null and the accessors only pass values through.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbModifyUricAcidEntity extends RequestEntity {
	public String record_time;
	public String record_date;
	public Integer input_type;
	/**
	 * The unit is an integer code; this class gives no meaning to its values.
	 */
	public Integer record_unit;
	/**
	 * Float, so the value has single precision, and null means no value was given.
	 */
	public Float record_value;
	public String remark;
	/**
	 * The record id is a String, unlike the numeric id in the sports request.
	 */
	public String uric_acid_id;
	
	public String getRecord_time() {
		return record_time;
	}
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}
	public String getRecord_date() {
		return record_date;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	public Integer getInput_type() {
		return input_type;
	}
	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}
	public Integer getRecord_unit() {
		return record_unit;
	}
	public void setRecord_unit(Integer record_unit) {
		this.record_unit = record_unit;
	}
	public Float getRecord_value() {
		return record_value;
	}
	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUric_acid_id() {
		return uric_acid_id;
	}
	public void setUric_acid_id(String uric_acid_id) {
		this.uric_acid_id = uric_acid_id;
	}

}
