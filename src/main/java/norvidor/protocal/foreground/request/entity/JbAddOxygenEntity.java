/*
 * Holds one reading for a member: date, time, three float values and how it was entered. The
 * fields are private and reached through plain accessors.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddOxygenEntity extends RequestEntity {

	/**
	 * A boxed Integer, so the member is null until set. Several sibling entities use an int here
	 * that defaults to 0.
	 */
	private Integer member_user_id;// 孕妇标识

	private String record_date;// 必传，日期，格式yyyy-MM-dd

	private String record_time;// 必传，记录时间，格式yyyy-MM-dd HH:mm:ss

	/**
	 * This and the next two primitive floats default to 0.0 when not set, so an unset value cannot
	 * be told apart from a real 0.
	 */
	private float spo2;

	private float pr;

	private float pi;
	
	/**
	 * No initializer, so this starts at 0, which is outside the 1–3 codes, and must be set
	 * explicitly.
	 */
	private int input_type;// 必传，录入方式，1-手动录入，2-蓝牙录入，3-PC录入

	public Integer getMember_user_id() {
		return member_user_id;
	}

	public void setMember_user_id(Integer member_user_id) {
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

	public float getSpo2() {
		return spo2;
	}

	public void setSpo2(float spo2) {
		this.spo2 = spo2;
	}

	public float getPr() {
		return pr;
	}

	public void setPr(float pr) {
		this.pr = pr;
	}

	public float getPi() {
		return pi;
	}

	public void setPi(float pi) {
		this.pi = pi;
	}

	public int getInput_type() {
		return input_type;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

}
