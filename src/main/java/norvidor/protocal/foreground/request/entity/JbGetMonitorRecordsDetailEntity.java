/*
 * Request entity naming one monitor record to look up by monitor_id, which stays null until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**查询监护记录*/
public class JbGetMonitorRecordsDetailEntity extends RequestEntity{
	/**监护id*/
	private Integer monitor_id;

	public Integer getMonitor_id() {
		return monitor_id;
	}

	public void setMonitor_id(Integer monitor_id) {
		this.monitor_id = monitor_id;
	}
	
}
