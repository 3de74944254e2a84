/*
 * Carries the measure remind id for a detail request in a private field that is reached only
 * through its getter and setter and is null until set.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuGetMeasureRemindsDetailEntity 获取测量提醒详情
 */

public class JbuGetMeasureRemindsDetailEntity extends RequestEntity {

	private String measure_remind_id;

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}

}
