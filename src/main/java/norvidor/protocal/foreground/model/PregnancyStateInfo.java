/*
 * Holds the descriptive state for one pregnancy day: the day number plus text for the fetus, the
 * mother, the fetus's length and weight, and a remark. Length and weight are kept as free strings,
 * so any unit or formatting comes with the value; nothing here parses or checks them.
 */
package norvidor.protocal.foreground.model;

/**
 * 孕期每天妈妈和宝宝的状态
 */
public class PregnancyStateInfo {

	/** 孕期天数 */
	private int pregnancy_days;
	/** 胎儿状态 */
	private String fetuses_desc;
	/** 妈妈状态 */
	private String mum_desc;
	/** 胎儿身长 */
	private String height;
	/** 胎儿体重 */
	private String weight;
	/** 备注 */
	private String remark;

	/**
	 * The int day count reads 0 when it is never set, unlike the string fields, which read null.
	 */
	public int getPregnancy_days() {
		return pregnancy_days;
	}

	public void setPregnancy_days(int pregnancy_days) {
		this.pregnancy_days = pregnancy_days;
	}

	public String getFetuses_desc() {
		return fetuses_desc;
	}

	public void setFetuses_desc(String fetuses_desc) {
		this.fetuses_desc = fetuses_desc;
	}

	public String getMum_desc() {
		return mum_desc;
	}

	public void setMum_desc(String mum_desc) {
		this.mum_desc = mum_desc;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
