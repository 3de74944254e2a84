/*
 * Holds one sleep entry: deep and light sleep amounts, input and source type codes, a date string
 * and a sleep_id. Each field is public and is also reachable through a getter and a setter.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetSleepsListEntity extends RequestEntity {

	/**
	 * The four int fields read 0 until set, while record_date and sleep_id read null.
	 */
	public int deep_sleep;
	public int input_type;
	public int light_sleep;
	public String record_date;
	/**
	 * Kept as a String, unlike the long sports_id used by the sports detail request.
	 */
	public String sleep_id;
	public int source_type;

	public int getDeep_sleep() {
		return deep_sleep;
	}

	public int getInput_type() {
		return input_type;
	}

	public int getLight_sleep() {
		return light_sleep;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getSleep_id() {
		return sleep_id;
	}

	public int getSource_type() {
		return source_type;
	}

	public void setDeep_sleep(int deep_sleep) {
		this.deep_sleep = deep_sleep;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setLight_sleep(int light_sleep) {
		this.light_sleep = light_sleep;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setSleep_id(String sleep_id) {
		this.sleep_id = sleep_id;
	}

	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}

}
