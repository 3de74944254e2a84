/*
 * Changes one blood sugar record, picked by blood_sugar_id. It carries the reading, its unit, time
 * point, date, time, input type and several remarks. Most fields are boxed and start null, while
 * insulin_remark and medicine_remark are primitive ints that start at 0. Input type, sugar unit
 * and time point each have two setter overloads, one taking Integer and one taking int, and both
 * write the same field.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 修改一条血糖测量记录的请求参数
 */
public class JbModifyBloodSugarEntity extends RequestEntity{
	public String blood_sugar_id = null;
	public String record_date = null;
	public String record_time = null;
	public Integer sugar_unit = null;
	public Float record_value = null;
	/**
	 * Primitive ints, so these two remarks read 0 when never set, unlike the null defaults around
	 * them.
	 */
	public int insulin_remark;
	public int medicine_remark;
	public Integer time_point = null;	
	public String food_remark = null;
	public String sport_remark = null;
	public String other_remark = null;
	public Integer input_type = null;
	public String remark = null;

	public String getBlood_sugar_id() {
		return blood_sugar_id;
	}

	public void setBlood_sugar_id(String blood_sugar_id) {
		this.blood_sugar_id = blood_sugar_id;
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

	

	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSugar_unit(Integer sugar_unit) {
		this.sugar_unit = sugar_unit;
	}

	public void setTime_point(Integer time_point) {
		this.time_point = time_point;
	}
	
	/**
	 * Returns the Integer field unboxed to int, so input_type must hold a value before this is
	 * called.
	 */
	public int getInput_type() {
		return input_type;
	}

	/**
	 * A call with an int argument picks this overload, which boxes the value into the same field
	 * that the Integer setter writes.
	 */
	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	/**
	 * Unboxes the same way as getInput_type, so sugar_unit needs a value first.
	 */
	public int getSugar_unit() {
		return sugar_unit;
	}

	public void setSugar_unit(int sugar_unit) {
		this.sugar_unit = sugar_unit;
	}

	/**
	 * Also unboxes, so time_point must be non-null here.
	 */
	public int getTime_point() {
		return time_point;
	}

	public void setTime_point(int time_point) {
		this.time_point = time_point;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getRecord_time() {
		return record_time;
	}

	public Float getRecord_value() {
		return record_value;
	}

	public String getRemark() {
		return remark;
	}

	public String getFood_remark() {
		return food_remark;
	}

	public void setFood_remark(String food_remark) {
		this.food_remark = food_remark;
	}

	public String getSport_remark() {
		return sport_remark;
	}

	public void setSport_remark(String sport_remark) {
		this.sport_remark = sport_remark;
	}

	public String getOther_remark() {
		return other_remark;
	}

	public void setOther_remark(String other_remark) {
		this.other_remark = other_remark;
	}

	public int getInsulin_remark() {
		return insulin_remark;
	}

	public void setInsulin_remark(int insulin_remark) {
		this.insulin_remark = insulin_remark;
	}

	public int getMedicine_remark() {
		return medicine_remark;
	}

	public void setMedicine_remark(int medicine_remark) {
		this.medicine_remark = medicine_remark;
	}

	
	@Override
	public void makeTest() {
	}
}
