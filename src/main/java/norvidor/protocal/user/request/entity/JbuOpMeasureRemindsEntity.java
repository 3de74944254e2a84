/*
 * Holds one measurement reminder plan for a family member: type, state, plan id, interval, start
 * date and a list of reminder times. The fields are private, so the setters are the only way to
 * fill them.
 */
package norvidor.protocal.user.request.entity;

import java.util.List;

import norvidor.protocal.base.RequestEntity;

/**
 * 编辑温馨提醒
 */
public class JbuOpMeasureRemindsEntity extends RequestEntity {

	/**
	 * 成员ID
	 */
	private String jbfc_family_id;

	/**
	 * 计划类型
	 */
	private Integer measure_type;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 计划id
	 */
	private String measure_remind_id;
	/**
	 * 提醒间隔
	 */
	private Integer remind_interval;
	/**
	 * 开始时间
	 */
	private String start_date;
	/**
	 * 提醒时间点集合
	 */
	private List<String> remind_time;

	/**
	 * None of the fields has an initializer, so each getter returns null until its setter runs.
	 */
	public String getJbfc_family_id() {
		return jbfc_family_id;
	}

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public Integer getMeasure_type() {
		return measure_type;
	}

	public Integer getRemind_interval() {
		return remind_interval;
	}

	/**
	 * Returns the stored list itself; it is null by default, so a list must be set before times
	 * can be added.
	 */
	public List<String> getRemind_time() {
		return remind_time;
	}

	public String getStart_date() {
		return start_date;
	}

	public Integer getState() {
		return state;
	}

	public void setJbfc_family_id(String jbfc_family_id) {
		this.jbfc_family_id = jbfc_family_id;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}

	public void setMeasure_type(Integer measure_type) {
		this.measure_type = measure_type;
	}

	public void setRemind_interval(Integer remind_interval) {
		this.remind_interval = remind_interval;
	}

	/**
	 * Keeps the caller's list reference rather than copying it, so later changes to that list show
	 * up here.
	 */
	public void setRemind_time(List<String> remind_time) {
		this.remind_time = remind_time;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setState(Integer state) {
		this.state = state;
	}

}
