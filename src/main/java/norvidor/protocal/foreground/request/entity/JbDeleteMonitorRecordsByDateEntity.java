/*
 * Date range plus pregnancy id for deleting monitor records; unlike its neighbours it extends no
 * base class, so it holds only these three private fields.
 */
package norvidor.protocal.foreground.request.entity;

public class JbDeleteMonitorRecordsByDateEntity {
	private String start_date;
	private String end_date;
	/**
	 * Boxed Integer, so null means no pregnancy id was set.
	 */
	private Integer pregnancy_id;
	public String getEnd_date() {
		return end_date;
	}
	public Integer getPregnancy_id() {
		return pregnancy_id;
	}
	public String getStart_date() {
		return start_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	
	
	
}
