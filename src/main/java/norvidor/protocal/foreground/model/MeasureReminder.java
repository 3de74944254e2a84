/*
 * Holds one home-screen measurement reminder; its day counts and flag are primitive ints that
 * default to 0, while measure_name, a String, defaults to null.
 */
package norvidor.protocal.foreground.model;

/**
 * 首页测量提醒
 */
public class MeasureReminder {

	/** 测量类型 1：体重，3：血压，4：血糖，5：尿酸 */
	private int measure_type;
	/** 测量名称 */
	private String measure_name;
	/** 本月已测天数 */
	private int finish_days;
	/** 本月还需测量天数 */
	private int unfinish_days;
	/** 今天是否已测 1：已测 */
	private int today_state;

	public int getMeasure_type() {
		return measure_type;
	}

	public void setMeasure_type(int measure_type) {
		this.measure_type = measure_type;
	}

	public String getMeasure_name() {
		return measure_name;
	}

	public void setMeasure_name(String measure_name) {
		this.measure_name = measure_name;
	}

	public int getFinish_days() {
		return finish_days;
	}

	public void setFinish_days(int finish_days) {
		this.finish_days = finish_days;
	}

	/**
	 * Stored apart from finish_days; nothing here keeps the two counts in step.
	 */
	public int getUnfinish_days() {
		return unfinish_days;
	}

	public void setUnfinish_days(int unfinish_days) {
		this.unfinish_days = unfinish_days;
	}

	/**
	 * A reminder whose state was never set holds 0, not the 1 that marks today as measured.
	 */
	public int getToday_state() {
		return today_state;
	}

	public void setToday_state(int today_state) {
		this.today_state = today_state;
	}

}
