/*
 * Changes one blood pressure record, picked by blood_pressure_id. It carries new systolic and
 * diastolic values, heart rate, input type, date, time and remark.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbModifyBloodPressureEntity extends RequestEntity {

	public String blood_pressure_id;
	/**
	 * Numeric readings are boxed Integers that start null, so a reading left unset stays null
	 * rather than 0.
	 */
	public Integer diastolic_pressure;
	public Integer heart_rate;
	public Integer input_type;
	/**
	 * Date and time are kept as two separate strings.
	 */
	public String record_date;
	public String record_time;
	public String remark;
	public Integer systolic_pressure;
	
	public String getBlood_pressure_id() {
		return blood_pressure_id;
	}
	public Integer getDiastolic_pressure() {
		return diastolic_pressure;
	}
	public Integer getHeart_rate() {
		return heart_rate;
	}
	public Integer getInput_type() {
		return input_type;
	}
	public String getRecord_date() {
		return record_date;
	}
	public String getRecord_time() {
		return record_time;
	}
	public String getRemark() {
		return remark;
	}
	public Integer getSystolic_pressure() {
		return systolic_pressure;
	}
	
	/**
	 * Empty body, so no test data is filled in.
	 */
	@Override
	public void makeTest() {
	}
	
	/**
	 * Setters only assign; no range or format check is made on any value.
	 */
	public void setBlood_pressure_id(String blood_pressure_id) {
		this.blood_pressure_id = blood_pressure_id;
	}
	public void setDiastolic_pressure(Integer diastolic_pressure) {
		this.diastolic_pressure = diastolic_pressure;
	}
	public void setHeart_rate(Integer heart_rate) {
		this.heart_rate = heart_rate;
	}
	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSystolic_pressure(Integer systolic_pressure) {
		this.systolic_pressure = systolic_pressure;
	}

}
