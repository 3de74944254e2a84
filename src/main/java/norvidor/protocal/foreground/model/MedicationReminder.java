/*
 * Holds one home-screen medication reminder whose five fields are all Strings, ids included, so
 * each defaults to null and is compared as text.
 */
package norvidor.protocal.foreground.model;

/**
 * 首页用药提醒
 */
public class MedicationReminder {

	/** 用药提醒Id */
	private String dose_remind_id;
	/** 用药人 */
	private String dose_user_name;
	/** 用药时间 */
	private String dose_time;
	/** 健康日历Id */
	private String health_calendar_id;
	/** 提醒内容 */
	private String remind_content;

	public String getDose_remind_id() {
		return dose_remind_id;
	}

	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}

	public String getDose_user_name() {
		return dose_user_name;
	}

	public void setDose_user_name(String dose_user_name) {
		this.dose_user_name = dose_user_name;
	}

	public String getDose_time() {
		return dose_time;
	}

	/**
	 * The time is kept as text with no parsing, so its format is whatever the setter receives, and
	 * sorting reminders by it follows text order.
	 */
	public void setDose_time(String dose_time) {
		this.dose_time = dose_time;
	}

	public String getHealth_calendar_id() {
		return health_calendar_id;
	}

	public void setHealth_calendar_id(String health_calendar_id) {
		this.health_calendar_id = health_calendar_id;
	}

	public String getRemind_content() {
		return remind_content;
	}

	public void setRemind_content(String remind_content) {
		this.remind_content = remind_content;
	}

}
