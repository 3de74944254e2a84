/*
 * Holds one measurement type and its risk grade as ints; a type never set reads as 0, which
 * matches none of the listed measurement codes.
 */
package norvidor.protocal.foreground.model;

/**
 * 健康动态
 */
public class HealthDynamic {

	/** 测量类型 1：体重，3：血压，4：血糖，5：尿酸 */
	private int measure_type;
	/** 风险等级 */
	private int risk_grade;

	public int getMeasure_type() {
		return measure_type;
	}

	public void setMeasure_type(int measure_type) {
		this.measure_type = measure_type;
	}

	public int getRisk_grade() {
		return risk_grade;
	}

	public void setRisk_grade(int risk_grade) {
		this.risk_grade = risk_grade;
	}

}
