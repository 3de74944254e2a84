/*
 * Holds the current exercise plan in plain fields whose counts and status are primitive ints, so
 * any value never set reads as 0.
 */
package norvidor.protocal.foreground.model;

/**
 * 当前运动计划
 */
public class CurrentPlanInfo {

	/** 用户计划Id，0：没有计划 */
	private int user_plan_id;
	/** 计划Id */
	private String tbasePlanMainId;
	/** 计划名称 */
	private String purposeName;
	/** 状态 0：进行中，9：完成，31：过期 */
	private int state;
	/** 已进行天数 */
	private int over_days;

	/**
	 * A plan id never set is also 0, the value the field note reserves for no plan, so a missing
	 * key and an explicit empty plan look the same.
	 */
	public int getUser_plan_id() {
		return user_plan_id;
	}

	public void setUser_plan_id(int user_plan_id) {
		this.user_plan_id = user_plan_id;
	}

	public String getTbasePlanMainId() {
		return tbasePlanMainId;
	}

	public void setTbasePlanMainId(String tbasePlanMainId) {
		this.tbasePlanMainId = tbasePlanMainId;
	}

	public String getPurposeName() {
		return purposeName;
	}

	public void setPurposeName(String purposeName) {
		this.purposeName = purposeName;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getOver_days() {
		return over_days;
	}

	public void setOver_days(int over_days) {
		this.over_days = over_days;
	}

}
