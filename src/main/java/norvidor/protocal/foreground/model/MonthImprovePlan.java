/*
 * Describes one day of a monthly improvement plan: a date string plus six reminder status codes.
 * Each status starts at -1, so a reminder that is never set reads as absent rather than as not
 * done. The setters store any int without checking it against the -1, 0, 1 codes, and nothing
 * validates the date format.
 */
package norvidor.protocal.foreground.model;

/**
 * 本月改善计划的一天
 */
public class MonthImprovePlan {

	/** 执行日期 yyyy-MM-dd */
	private String record_date;

	/** 当天各项提醒的执行状态 -1：无此提醒，0：未执行，1：已执行 */
	private int dose_remind = -1;
	/**
	 * Like dose_remind, this and the four reminders below start at -1. An instance that is only
	 * partly filled keeps -1 for every reminder it never sets.
	 */
	private int sport_remind = -1;
	private int blood_pressure_remind = -1;
	private int blood_sugar_remind = -1;
	private int uric_acid_remind = -1;
	private int weight_remind = -1;

	/**
	 * The date is returned exactly as stored; an unset date is null rather than an empty string.
	 */
	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public int getDose_remind() {
		return dose_remind;
	}

	public void setDose_remind(int dose_remind) {
		this.dose_remind = dose_remind;
	}

	public int getSport_remind() {
		return sport_remind;
	}

	public void setSport_remind(int sport_remind) {
		this.sport_remind = sport_remind;
	}

	public int getBlood_pressure_remind() {
		return blood_pressure_remind;
	}

	public void setBlood_pressure_remind(int blood_pressure_remind) {
		this.blood_pressure_remind = blood_pressure_remind;
	}

	public int getBlood_sugar_remind() {
		return blood_sugar_remind;
	}

	public void setBlood_sugar_remind(int blood_sugar_remind) {
		this.blood_sugar_remind = blood_sugar_remind;
	}

	public int getUric_acid_remind() {
		return uric_acid_remind;
	}

	public void setUric_acid_remind(int uric_acid_remind) {
		this.uric_acid_remind = uric_acid_remind;
	}

	public int getWeight_remind() {
		return weight_remind;
	}

	public void setWeight_remind(int weight_remind) {
		this.weight_remind = weight_remind;
	}

}
