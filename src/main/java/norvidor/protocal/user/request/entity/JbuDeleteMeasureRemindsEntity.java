/*
 * Carries the measure remind id for a delete request in a private field, so it can only be read or
 * written through its getter and setter.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * JbuDeleteMeasureRemindsEntity 删除测量提醒
 */

public class JbuDeleteMeasureRemindsEntity extends RequestEntity {

	private String measure_remind_id;

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}

}
