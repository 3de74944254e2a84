/*
 * Carries a dose remind id string for a delete request; it stays null until set, and makeTest
 * changes nothing.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuDeleteDoseRemindEntity extends RequestEntity {
	public String dose_remind_id;

	public String getDose_remind_id() {
		return dose_remind_id;
	}

	public void makeTest() {
	}

	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}

}
