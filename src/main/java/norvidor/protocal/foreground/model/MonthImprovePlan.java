package norvidor.protocal.foreground.model;

/**
 * 本月改善计划的一天
 */
public class MonthImprovePlan {

	/** 执行日期 yyyy-MM-dd */
	private String record_date;

	public String getRecord_date() {
		return record_date;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

}
