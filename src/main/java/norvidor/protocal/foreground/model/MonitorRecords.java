/*
 * Serializable holder for one pregnancy monitoring record: an id, a time and a log kept as
 * strings, plus an int day count. Its private fields are exposed only through plain getters and
 * setters, which store values without any checks.
 */
package norvidor.protocal.foreground.model;

import java.io.Serializable;

/**
 * 孕期监测记录
 */
public class MonitorRecords implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay loadable while the field layout stays compatible.
	 * Changing it makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/** 记录Id */
	private String monitor_id;
	/** 记录时间 */
	private String monitor_time;
	/** 孕期天数 */
	private int pregnancy_days;
	/** 心情记录 */
	private String file_log;

	public String getMonitor_id() {
		return monitor_id;
	}

	public void setMonitor_id(String monitor_id) {
		this.monitor_id = monitor_id;
	}

	public String getMonitor_time() {
		return monitor_time;
	}

	public void setMonitor_time(String monitor_time) {
		this.monitor_time = monitor_time;
	}

	public int getPregnancy_days() {
		return pregnancy_days;
	}

	public void setPregnancy_days(int pregnancy_days) {
		this.pregnancy_days = pregnancy_days;
	}

	public String getFile_log() {
		return file_log;
	}

	public void setFile_log(String file_log) {
		this.file_log = file_log;
	}

}
