/*
 * Request entity naming one monitor record to delete by monitor_id, an Integer that stays null
 * until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * [删除监护记录]
 */
public class JbDeleteMonitorRecordsEntity extends RequestEntity{
	/**监护id(必填)*/
	private Integer monitor_id;

	public Integer getMonitor_id() {
		return monitor_id;
	}

	public void setMonitor_id(Integer monitor_id) {
		this.monitor_id = monitor_id;
	}
	
}
