/*
 * Records one sleep entry for a member as two durations, light and deep, plus how it was entered.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbAddSleepsEntity extends RequestEntity {
	
	public int member_user_id;// 必传，孕妈ID
	public String record_date;// 睡眠的日期，现在指的是睡觉的开始日期
	/**
	 * Light and deep are kept as separate whole-minute counts. For example, 5 hours of light sleep
	 * is set as 300.
	 */
	public int light_sleep;// 浅睡眠持续的分钟数
	public int deep_sleep;// 深睡眠持续的分钟数
	/**
	 * No initializer, so this is 0 until set, whereas the sports and weight entities default it to
	 * 1.
	 */
	public int input_type;// 录入方式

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

	public int getLight_sleep() {
		return light_sleep;
	}

	public void setLight_sleep(int light_sleep) {
		this.light_sleep = light_sleep;
	}

	public int getDeep_sleep() {
		return deep_sleep;
	}

	public void setDeep_sleep(int deep_sleep) {
		this.deep_sleep = deep_sleep;
	}

	public int getInput_type() {
		return input_type;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}
}
